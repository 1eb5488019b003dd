/*
 * Draws a round status badge for an upload row. A 48 dp circle stacks an optional circular
 * progress indicator, two tinted ring drawables and a status glyph. StatusIcon picks a resource id
 * from the status ordinal. It hands that id to ProgressIcon, or for the Converting status to
 * ResourceIcon, which loops it as a Lottie animation. The isActive flag switches the tints between
 * theme colors and the ambient content color.
 */
package app.archive.ui

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * isEnabled turns on the circular progress ring, and progress chooses between its spinning and
 * fixed-arc forms. isActive picks the theme tints over the dimmed content color.
 */
@Composable
fun StatusIcon(
    status: UploadItemStatus,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = false,
    isActive: Boolean = true,
    progress: Float = -1f,
) {
    // Icon resource per status, by entry order
    val icon = when (status.ordinal) {
        // The mapping depends on the declaration order of UploadItemStatus, so reordering its
        // entries changes which icon each status shows, and any ordinal above 5 throws.
        0 -> R.drawable.ic_status_waiting
        1 -> R.drawable.ic_status_uploading
        2 -> R.drawable.ic_restart
        3 -> R.drawable.ic_status_converted
        // This is a raw Lottie file rather than a drawable, so it can only be shown through
        // ResourceIcon.
        4 -> R.raw.converting_animation
        5 -> R.drawable.ic_retry_small
        else -> throw NoWhenBranchMatchedException()
    }
    // Children draw in order, so the progress indicator sits beneath both rings and the glyph is
    // drawn on top.
    Box(
        modifier = modifier.padding(horizontal = 8.dp).size(48.dp).clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        if (isEnabled) {
            // Any value other than -1 is drawn as a fixed arc, so 0.25 fills a quarter of the
            // circle.
            if (progress == -1f)
            // -1 will start a spinning progress bar
                CircularProgressIndicator(
                    modifier = Modifier.fillMaxSize(),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
            else
                CircularProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxSize(),
                    strokeWidth = 2.dp,
                    strokeCap = StrokeCap.Round
                )
        }
        // Inactive tint is the current content color with the current content alpha applied, so a
        // surrounding disabled container dims it.
        val contentColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
        ProgressIcon(R.drawable.ic_ring, null, Modifier.fillMaxSize(), if (isActive) AppColors.primary else contentColor)
        // Second ring is inset 4 dp inside the first, giving a double outline in the same tint.
        ProgressIcon(
            R.drawable.ic_ring,
            null,
            Modifier.fillMaxSize().padding(4.dp).clip(CircleShape),
            if (isActive) AppColors.primary else contentColor
        )
        // Every status except Converting goes through ProgressIcon, tinted onPrimary when active.
        if(status != UploadItemStatus.Converting) {
            ProgressIcon(
                iconRes = icon,
                contentDescription = null,
                tint = if (isActive) AppColors.onPrimary else contentColor
            )
        } else {
            ResourceIcon(icon)
        }
    }
}

/**
 * Loads a raw resource as a Lottie composition and loops it forever; the composition is
 * remembered, so recompositions with the same id reuse it.
 */
@Composable
fun ResourceIcon(icon: Int, modifier: Modifier = Modifier) {
    // value stays null until loading finishes, so nothing is drawn until then.
    val composition = (rememberLottieComposition(LottieCompositionSpec.RawRes(icon))).value
    LottieAnimation(composition, modifier, iterations = LottieConstants.IterateForever)
}
