/*
 * Provides one row-scoped button body that shows the check-the-color string in bodyMedium, tinted
 * with the app's button text color and centered across the row.
 */
package app.colorpicker

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppColors
import androidx.compose.material3.MaterialTheme
import ai.ralrevia.app.R

internal object PaletteButtonContent {
    val buttonContent: @Composable (RowScope.() -> Unit) = {
        val label = stringResource(R.string.check_the_color)
        val labelStyle = MaterialTheme.typography.bodyMedium
        val labelColor = AppColors.buttonText
        Text(
            text = label,
            modifier = Modifier.fillMaxWidth(),
            color = labelColor,
            textAlign = TextAlign.Center,
            style = labelStyle
        )
    }
}
