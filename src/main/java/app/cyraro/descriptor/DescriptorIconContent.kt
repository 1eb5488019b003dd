/*
 * Draws the given icon resource as an IconLabel with no label, 12 dp of padding and the app's icon
 * tint color.
 */
package app.cyraro.descriptor

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors

class DescriptorIconContent(private val iconResId: Int) {
    @Composable
    operator fun invoke() {
        IconLabel(
            icon = iconResId,
            label = null,
            modifier = Modifier.padding(12.dp),
            color = AppColors.IconTint
        )
    }
}
