/*
 * Shows a message as centered caption text on a rounded, surface-colored background.
 */
package app.ui3

import app.theme.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun BodyText(text: String) {
    // The background comes before the padding, so the 16 by 12 dp padding sits inside the rounded
    // fill rather than around it.
    Text(
        text = text,
        modifier = Modifier
            .background(AppColors.surface, shape = RoundedCornerShape(8.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = AppColors.onSurface,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption
    )
}
