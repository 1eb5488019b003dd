/*
 * Holds one reusable composable that draws an unlabeled icon tinted with the app's icon color.
 */
package app.about

import app.theme.AppColors
import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

/**
 * Shared icon content: the keyboard icon with 12dp padding.
 */
object ThemeContentHolder {
    /**
     * Stored as a lambda value so that the same instance can be passed wherever a composable slot
     * is expected.
     */
    val iconContent: @Composable () -> Unit = {
        IconLabel(
            icon = R.drawable.ic_keyboard_32,
            label = null,
            modifier = Modifier.padding(12.dp),
            color = AppColors.iconTint,
        )
    }
}
