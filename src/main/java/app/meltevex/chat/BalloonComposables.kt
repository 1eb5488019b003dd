/*
 * Holds fixed composable lambdas that serve as slot content for message actions. They include
 * padded icon labels for edit, delete and copy, and an icon-and-text row for aligning. There is
 * also auto-sized copy text, a 32 dp spacer and an empty-state slot. Each lambda is created once
 * with the object, so callers pass the same instance on every composition.
 */
package app.meltevex.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.theme.buttonTextStyle
import app.compose4.AutoSizeText
import app.compose4.IconLabel
import app.compose4.TextAutoSizeRange
import app.ui3.stringResource

internal object BalloonComposables {

    /**
     * Each icon label in this object has 12 dp padding on every side and a localized content
     * description for accessibility.
     */
    val editIconLabel: @Composable () -> Unit = {
        IconLabel(
            icon = AppIcons.ic_vira_edit,
            contentDescription = stringResource(AppStrings.edit_message_label),
            modifier = Modifier.padding(12.dp),
        )
    }

    val deleteIconLabel: @Composable () -> Unit = {
        IconLabel(
            icon = AppIcons.ic_vira_delete,
            contentDescription = stringResource(AppStrings.delete_message_label),
            modifier = Modifier.padding(12.dp),
        )
    }

    /**
     * Same layout as IconTextButtonContent, but the icon, text and colors are fixed and the text
     * does not auto-size. The RowScope receiver is not used, and the inner Row sets its own 20 dp
     * start and 12 dp end padding.
     */
    val textButtonLambda: @Composable RowScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(start = 20.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // This icon has no content description, so accessibility services read only the text
            // beside it.
            IconLabel(
                icon = 2131165449,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = AppColors.accent,
            )
            Spacer(Modifier.size(12.dp))
            Text(
                text = stringResource(AppStrings.align_message),
                color = AppColors.textPrimary,
                style = buttonTextStyle(MaterialTheme.typography),
            )
        }
    }

    /**
     * Used as AnimatedVisibility content, so the 32 dp gap appears and disappears with that
     * animation.
     */
    val spacerLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
    }

    /**
     * The copy text starts at the font size of titleSmall and shrinks as far as 8 sp when it does
     * not fit.
     */
    val labelTextLambda: @Composable () -> Unit = {
        AutoSizeText(
            text = stringResource(AppStrings.copy_message),
            style = MaterialTheme.typography.titleSmall,
            range = TextAutoSizeRange(min = 8.sp, max = MaterialTheme.typography.titleSmall.fontSize),
            color = AppColors.accent,
        )
    }

    /**
     * Renders VoiceComposables.EmptyState with a null argument as the animated content.
     */
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        VoiceComposables.EmptyState(null)
    }

    val copyIconLabel: @Composable () -> Unit = {
        IconLabel(
            icon = AppIcons.ic_vira_copy,
            contentDescription = stringResource(AppStrings.copy_message_label),
            modifier = Modifier.padding(12.dp),
        )
    }
}
