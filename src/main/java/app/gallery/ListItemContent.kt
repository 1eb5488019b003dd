/*
 * Draws one item of either of two lists, chosen by mode. Mode 0 shows a bucket name as a
 * SelectableLabel; any other mode shows a cropped image thumbnail. selectedValue and
 * lifecycleOwner change meaning with mode. In mode 0 they are the State holding the selected
 * bucket id and a GalleryViewModel. Otherwise they are a Context and an ImagesViewModel, and a
 * mismatch throws on the cast.
 */
package app.gallery

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.images.ImageClickAction
import app.images.ImagesViewModel
import app.mediastore.MediaStoreBucket
import app.mediastore.MediaStoreFile
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.functions.Function4

internal class ListItemContent(
    val items: List<Any>,
    val selectedValue: Any?,
    val lifecycleOwner: androidx.lifecycle.b_2,
    val mode: Int
) : Function4<Any?, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: Any?,
        p2: Int,
        p3: Composer,
        p4: Int
    ) {
        if (mode == 0) {
            val item = items[p2] as MediaStoreBucket
            // Each branch opens a group with its own key and closes it before leaving, so the two
            // layouts stay distinct to the composer.
            p3.startReplaceableGroup(-454847715)
            val label = item.bucketName
            // Reading the State during composition makes this item recompose when the selected id
            // changes.
            val selectedId = (selectedValue as State<Long>).value
            // A bucket is marked selected only when its bucketId equals that id; for example, a
            // selected id of 7 marks just the bucket with id 7. Clicking runs BucketSelectAction,
            // and the last argument is passed as null.
            SelectableLabel(
                label,
                item.bucketId == selectedId,
                BucketSelectAction(lifecycleOwner as GalleryViewModel, item),
                null
            )
            p3.endReplaceableGroup()
        } else {
            val item = items[p2] as MediaStoreFile
            p3.startReplaceableGroup(1244735479)
            val context = selectedValue as Context
            // The thumbnail is requested at size 200 on the IO dispatcher with a crossfade,
            // matching the gallery grid cells.
            val request = ImageRequest.Builder(context)
                .data(item.uri)
                .crossfade(true)
                .dispatcher(Dispatchers.IO)
                .size(200)
                .build()
            // The square, full-width cell runs ImageClickAction with the view model, the file, the
            // context and 0 when clicked.
            AsyncImage(
                model = request,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1f)
                    .clickable(onClick = ImageClickAction(lifecycleOwner as ImagesViewModel, item, context, 0))
            )
            p3.endReplaceableGroup()
        }
    }
}
