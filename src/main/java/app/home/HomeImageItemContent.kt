package app.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import components.PlatformImage

internal class HomeImageItemContent(
    private val cachedFile: HomeWebBannerView,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: androidx.compose.foundation.lazy.grid.LazyGridItemScope) {
        // The path is captured once per cachedFile; a new file object resets it, but a changed
        // file behind the same object does not.
        val image by remember(cachedFile) { mutableStateOf(cachedFile.image.absolutePath) }
        // Full width at a 3.56 width-to-height ratio, then the second modifier with 16.
        val bannerImageModifier = Modifier.fillMaxWidth()
            .aspectRatio(
                3.56f
            ).clip(
            RoundedCornerShape(16)
        )
        PlatformImage(
            filePath = image,
            modifier = bannerImageModifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = C.i_2(context, 4, cachedFile)
            ),
            contentScale = androidx.compose.ui.layout.ContentScale.FillBounds,
        )
    }
}
