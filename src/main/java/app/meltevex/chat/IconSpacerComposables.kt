/*
 * Holds one fixed composable, the align icon drawn at 10 dp in the iconTint color with no content
 * description. It is created once and reused.
 */
package app.meltevex.chat

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.compose4.IconLabel

internal object IconSpacerComposables {

    val iconSpacerLambda: @Composable () -> Unit = {
        IconLabel(
            icon = AppIcons.ic_vira_align,
            contentDescription = null,
            modifier = Modifier.size(10.dp),
            tint = AppColors.iconTint,
        )
    }
}
