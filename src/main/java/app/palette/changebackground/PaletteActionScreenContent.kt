/*
 * Holds ready-made composable lambdas as vals of one object, so each lambda is created once and
 * can be passed as a slot: footer content, icons, a divider, a caption and a button row. Most
 * slots wrap IconLabel with 12dp padding and differ only in drawable, description and container
 * color. Several derive their color's alpha from LocalContentAlpha, so they fade with the
 * surrounding emphasis. None of them takes parameters; any change of look means editing the lambda
 * here.
 */
package app.palette.changebackground

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object PaletteActionScreenContent {
    /**
     * Typed with an AnimatedVisibilityScope receiver so it can be passed straight as animated
     * content. The receiver is unused, and FooterBar gets null.
     */
    val animatedContentComposable: @Composable AnimatedVisibilityScope.() -> Unit = { FooterBar(null) }

    val paddedIconComposable: @Composable () -> Unit = {
        IconLabel(
            drawableRes = R.drawable.ic_refresh,
            contentDescription = stringResource(
                R.string.pich_ai_palette_action_baby_image_alt
            ),
            modifier = Modifier.padding(12.dp),
        )
    }

    /**
     * Padding comes before scale in the chain, so the whole padded box is mirrored about its
     * center. A scaleY of 1 leaves the height unchanged.
     */
    val flippedIconComposable: @Composable () -> Unit = {
        IconLabel(
            drawableRes = R.drawable.ic_iphone_1x,
            // Mirrored horizontally
            modifier = Modifier
                .padding(12.dp)
                .scale(scaleX = -1f, scaleY = 1f),
        )
    }

    val iconLayoutComposable: @Composable () -> Unit = {
        IconLabel(
            drawableRes = R.drawable.ic_iphone_1x,
            modifier = Modifier.padding(12.dp),
        )
    }

    /**
     * Passes Color.Unspecified, the Compose marker for no explicit color, as containerColor. The
     * result depends on how IconLabel handles that value.
     */
    val spinnerIconComposable: @Composable () -> Unit = {
        val color = Color.Unspecified
        IconLabel(
            drawableRes = R.drawable.ic_content_photo_camera_modern,
            modifier = Modifier.padding(12.dp),
            containerColor = color,
        )
    }

    val largeIconComposable: @Composable () -> Unit = {
        val color = Color.Unspecified
        IconLabel(
            drawableRes = R.drawable.ic_symbols_anchor_background,
            modifier = Modifier.padding(12.dp),
            containerColor = color,
        )
    }

    /**
     * Draws a horizontal divider, not blank space, inset 24dp on both left and right.
     */
    val spacerComposable: @Composable () -> Unit = {
        TabRowDefaults.Divider(modifier = Modifier.padding(horizontal = 24.dp))
    }

    /**
     * Fills the width and centers the text, keeping body2's size and weight but overriding its
     * color with the caption color.
     */
    val captionTextComposable: @Composable AnimatedVisibilityScope.() -> Unit = {
        val text = stringResource(R.string.pich_ai_my_palette_manualcrop_undo)
        val style = MaterialTheme.typography.body2.copy(color = AppColors.CaptionText)
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Center,
            style = style,
        )
    }

    val labelTextComposable: @Composable () -> Unit = {
        val text = stringResource(R.string.pich_ai_dialog_btn_skip)
        val color = AppColors.IconTint.copy(alpha = LocalContentAlpha.current)
        IconLabel(
            drawableRes = R.drawable.ic_rainbow_border_threshold_emoji_honor8appsc2f52c960_31e27584_1560250a37518,
            contentDescription = text,
            modifier = Modifier.padding(12.dp),
            containerColor = color,
        )
    }

    /**
     * Unlike most icons here, it has no padding modifier, so it takes only the space IconLabel
     * gives it.
     */
    val tintedIconComposable: @Composable () -> Unit = {
        IconLabel(
            drawableRes = 2131165381,
            contentDescription = stringResource(2131689745),
            containerColor = AppColors.TransparentBlue.copy(alpha = LocalContentAlpha.current),
        )
    }

    val warningIconComposable: @Composable () -> Unit = {
        val color = AppColors.TransparentBlue.copy(alpha = LocalContentAlpha.current)
        IconLabel(
            drawableRes = R.drawable.ic_republic_default,
            contentDescription = stringResource(R.string.pich_ai_camera_black),
            containerColor = color,
        )
    }

    /**
     * Declared with a RowScope receiver but lays out its own inner Row. The icon and the label are
     * centered vertically and start-aligned.
     */
    val textButtonComposable: @Composable RowScope.() -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val color = AppColors.ButtonContent
            // The content description is null because the text next to it already names the
            // action. The icon and the text share one color so they match.
            IconLabel(
                drawableRes = R.drawable.ic_hd_suggest_chip_ic_lock_icon,
                contentDescription = null,
                containerColor = color,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.pich_ai_mot_post_menu),
                color = color,
                style = MaterialTheme.typography.button
            )
        }
    }
}
