/*
 * Composable that draws one banner card. It shows a shimmer background until the banner's file
 * exists. Once the file exists, it adds an AndroidView built by ActionLambda, whose update step
 * uses GifPlaybackToggle to start or stop the GIF. The localized title sits at the bottom start,
 * and clicks go through ShareItemRunner with the handler, banner and output-image state.
 */
package app.sections

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.actions.ShareItemRunner
import app.gallery.ActionLambda
import app.theme.AppColors
import app.ui3.ShimmerGradient
import app.ui3.safeClick
import java.io.File

@Composable
fun BannerItemContent(
    index: Int,
    focusedIndex: Int,
    banners: List<PaletteHomeBannerItem>,
    hasOutputImageState: MutableState<Boolean>,
    onItemClick: ItemClickHandler,
    context: Context
) {
    val banner = banners[index]
    // File existence is rechecked only when the path or lastChanged changes, so a rewritten file
    // with a new timestamp is picked up on recomposition.
    val isReady = remember(banner.filePath, banner.lastChanged) {
        File(banner.filePath).exists()
    }
    val cardModifier = Modifier.fillMaxSize().safeClick(
        onClick = remember(onItemClick, banner, hasOutputImageState) {
            ShareItemRunner(onItemClick, banner, hasOutputImageState, 2)
        }
    ).clip(MaterialTheme.shapes.small)
    // The shimmer shows only while the file is missing.
    val shimmer = ShimmerGradient.rememberShimmerBrush(showShimmer = !isReady)
    Box(
        modifier = cardModifier.background(shimmer)
    ) {
        if (isReady) {
            AndroidView(
                factory = ActionLambda(context, 2, banner),
                update = GifPlaybackToggle(focusedIndex, index, banners),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(16.dp))
            )
        }
        // The title is declared after the image, so it draws on top of it inside the Box.
        Text(
            text = stringResource(banner.title),
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 16.dp, bottom = 16.dp),
            color = AppColors.BannerTitle,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
