/*
 * Draws one square, cropped thumbnail for the media file at index p2 of items; the first argument
 * is ignored. Clicking the thumbnail hands the file and context to OpenItemAction together with
 * the view model.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.mediastore.MediaStoreFile
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.functions.Function4

internal class ItemListContent(
    val items: List<MediaStoreFile>,
    val context: Context,
    val viewModel: GalleryViewModel
) : Function4<Any?, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: Any?,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        // An index outside items throws before any group is opened, so the group calls below stay
        // balanced.
        val item = items[p2]
        // This group must be closed by the endReplaceableGroup call below on every run, or the
        // composer's group structure breaks.
        p3.startReplaceableGroup(-188585474)
        // Coil loads the file's uri on the IO dispatcher at a target size of 200 with a crossfade,
        // so each cell asks for a small image rather than the full file.
        val request = ImageRequest.Builder(context)
            .data(item.uri)
            .crossfade(true)
            .dispatcher(Dispatchers.IO)
            .size(200)
            .build()
        // Full width combined with a 1:1 aspect ratio makes every cell a square as wide as its
        // slot.
        AsyncImage(
            model = request,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable(onClick = OpenItemAction(viewModel, item, context))
        )
        p3.endReplaceableGroup()
    }
}
