/*
 * Holds the shared content lambdas for the voice screen's buttons, kept in an object so each slot
 * is one stable instance. Three are icon slots drawn by IconLabel from a drawable, with null as
 * the second argument. Two are RowScope text slots used as button content.
 */
package app.ratelimit.ui

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.compose4.IconLabel

object VoiceScreenSlots {

    /**
     * The only icon slot given an explicit tint, AppColors.iconTint.
     */
    val iconSlot: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_voice_mode, null, color = AppColors.iconTint)
    }

    val micSlot: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_mic_24px, null)
    }

    val stopSlot: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_back_arrow_small, null)
    }

    val closeButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.finish),
            color = AppColors.buttonContent,
            style = MaterialTheme.typography.button,
        )
    }

    /**
     * Shows the same cancel text as ConfirmSlots.confirmSlot, but in the secondary content colour
     * and without vertical padding.
     */
    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = AppColors.secondaryContent,
            style = MaterialTheme.typography.button,
        )
    }
}
