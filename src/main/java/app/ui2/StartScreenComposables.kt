/*
 * Holds ready-made composable lambdas for the start screen's slots: a description text, reset
 * buttons, and a set of padded icons. Each is a val in an object, so a single lambda instance is
 * created and shared by every caller. Strings are read with stringResource inside the lambdas, so
 * they resolve at composition in the current locale. The receiver types (AnimatedVisibilityScope,
 * RowScope or none) decide which slot each lambda can be passed to.
 */
package app.ui2

import R3.T_2
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors

internal object StartScreenComposables {

    /**
     * The text fills the width, with 24dp on each side and 32dp on top but no bottom padding, and
     * is centered. The AnimatedVisibilityScope receiver lets it be passed directly as
     * AnimatedVisibility content.
     */
    val animatedVisibilityLabel: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(R.string.common_start_screen_text),
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(
                    start = 24.dp,
                    top = 32.dp,
                    end = 24.dp,
                ),
            color = AppColors.descriptionText,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body2,
        )
    }

    /**
     * It runs in a RowScope slot such as a button's content but nests its own Row so the icon and
     * label are centered vertically. The 8dp spacer keeps them apart.
     */
    val textButtonContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconLabel(
                drawableId = R.drawable.ic_cross_s,
                contentDescription = null,
                tint = AppColors.resetAction,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.common_reset),
                color = AppColors.resetAction,
                style = MaterialTheme.typography.button,
            )
        }
    }

    /**
     * The back arrow has a localized content description so screen readers announce it. The 12dp
     * padding matches the other padded icon lambdas.
     */
    val leadingIconContent: @Composable () -> Unit = {
        IconLabel(
            modifier = Modifier.padding(12.dp),
            drawableId = R.drawable.ic_arrow_left,
            contentDescription = stringResource(R.string.common_back_button_content_description),
        )
    }

    /**
     * A null contentDescription marks this icon as decorative, so accessibility services skip it.
     */
    val iconContent: @Composable () -> Unit = {
        IconLabel(
            modifier = Modifier.padding(12.dp),
            drawableId = R.drawable.ic_upload_file,
            contentDescription = null,
            tint = T_2.d,
        )
    }

    val secondaryIconContent: @Composable () -> Unit = {
        IconLabel(
            modifier = Modifier.padding(12.dp),
            drawableId = R.drawable.ic_download,
            contentDescription = null,
            tint = T_2.d,
        )
    }

    /**
     * Unlike the upload and download icons, the pencil carries a description, so it is announced.
     */
    val titledIconContent: @Composable () -> Unit = {
        IconLabel(
            modifier = Modifier.padding(12.dp),
            drawableId = R.drawable.ic_pencil_fill,
            contentDescription = stringResource(R.string.common_draw_content_description),
            tint = T_2.d,
        )
    }

    val captionedIconContent: @Composable () -> Unit = {
        IconLabel(
            modifier = Modifier.padding(12.dp),
            drawableId = R.drawable.ic_check,
            contentDescription = stringResource(R.string.common_confirm),
            tint = T_2.d,
        )
    }

    /**
     * This is the only icon lambda here without padding, so it takes the bare icon size and its
     * own close tint.
     */
    val spacerIconContent: @Composable () -> Unit = {
        IconLabel(
            drawableId = R.drawable.ic_close,
            contentDescription = null,
            tint = AppColors.closeIcon,
        )
    }

    /**
     * It renders the same reset icon, spacer and label as textButtonContent, but as a separate
     * lambda, so a change to one does not affect the other.
     */
    val textButtonWithIconContent: @Composable RowScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconLabel(
                drawableId = R.drawable.ic_cross_s,
                contentDescription = null,
                tint = AppColors.resetAction,
            )
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.common_reset),
                color = AppColors.resetAction,
                style = MaterialTheme.typography.button,
            )
        }
    }
}
