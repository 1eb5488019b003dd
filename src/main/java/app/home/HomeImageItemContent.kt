/*
 * Composable banner that shows an image file through PlatformImage. Its modifier is built from a
 * 1f fraction, a 3.56f ratio and p3.i_2.a(16), and its click action is built from the context and
 * the banner.
 */
package app.home

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import components.PlatformImage

internal class HomeImageItemContent(
    private val cachedFile: HomeWebBannerView,
    private val context: Context
) {

    @Composable
    operator fun invoke(scope: k3.s_2) {
        // Keyed on cachedFile, so the path is read again only when the banner object changes, not
        // on every recomposition.
        val image by remember(cachedFile) { mutableStateOf(cachedFile.image.absolutePath) }
        val bannerImageModifier = b4.c_2.j(
            androidx.compose.foundation.layout.c_2.a(
                androidx.compose.foundation.layout.i_2.d(Modifier, 1f),
                3.56f
            ),
            p3.i_2.a(16)
        )
        PlatformImage(
            filePath = image,
            modifier = bannerImageModifier.clickable(
                interactionSource = null,
                indication = null,
                onClick = C.i_2(context, 4, cachedFile)
            ),
            contentScale = h4.h_2.a_2.g,
        )
    }
}
