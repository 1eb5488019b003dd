/*
 * Wraps one fixed string as a composable that draws it as bodyMedium text in the theme's secondary
 * text color.
 */
package app.cyraro.details

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppColors

class TextLineContent(private val text: String) {
    @Composable
    operator fun invoke() {
        Text(
            text = text, color = AppColors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
    }

}
