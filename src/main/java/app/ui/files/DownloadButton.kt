/*
 * Draws a circular action button from stacked layers in a Box, with each later child painted over
 * the earlier ones. The layers are an optional progress ring, an outer ring, an inner ring inset
 * by 4dp, and the glyph for the given IconKind. The tinted flag switches all three icon layers
 * between fixed AppColors and the surrounding content color.
 */
package app.ui.files

import app.theme.AppColors
import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun DownloadButton(
    kind: IconKind,
    modifier: Modifier = Modifier,
    showProgress: Boolean = false,
    tinted: Boolean = true,
    progress: Float = -1f,
) {
    // The when is exhaustive over IconKind, so adding an enum value fails compilation until it
    // gets a drawable here.
    val iconRes: Int = when (kind) {
        IconKind.Pause -> R.drawable.pause_24
        IconKind.Play -> R.drawable.play_24
        IconKind.Retry -> R.drawable.retry_24
        IconKind.Cancel -> R.drawable.cancel_24
        IconKind.Download -> R.drawable.download_24
    }
    // Padding comes before size, so the 48dp circle sits inside 8dp margins on the left and right,
    // 64dp wide in all. The clip then trims every layer to the circle.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(horizontal = 8.dp)
            .size(48.dp)
            .clip(CircleShape),
    ) {
        if (showProgress) {
            // A value of -1, which is also the default, selects the indeterminate spinner. Any
            // other value is drawn as a determinate fraction that is full at 1.
            if (progress == -1f) {
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round,
                )
            } else {
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize(),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round,
                )
            }
        }
        // Untinted layers use the current content color at the current content alpha
        val contentColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        Icon(
            painter = painterResource(R.drawable.ic_ring),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            tint = if (tinted) AppColors.buttonTint else contentColor,
        )
        Icon(
            painter = painterResource(R.drawable.ic_ring),
            contentDescription = null,
            modifier = Modifier.fillMaxSize().padding(4.dp).clip(CircleShape),
            tint = if (tinted) AppColors.buttonTint else contentColor,
        )
        Icon(
            painter = painterResource(iconRes),
            modifier = Modifier,
            contentDescription = null,
            tint = if (tinted) AppColors.iconTint else contentColor,
        )
    }
}
