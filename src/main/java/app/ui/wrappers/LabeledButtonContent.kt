/*
 * Draws button content from an icon resource and a label: the icon, an 8 dp gap, and a one-line
 * text that shrinks to fit. Because invoke is a RowScope extension, callers use it inside a
 * row-scoped slot with the instance in scope.
 */
package app.ui.wrappers

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose4.AutoSizeText
import app.compose4.IconLabel
import app.compose4.TextAutoSizeRange
import app.theme.AppColors

class LabeledButtonContent(
    private val iconResId: Int,
    private val labelText: String
) {

    @Composable
    operator fun RowScope.invoke() {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // One tint is shared by the icon and the text so both match.
            val iconTint = AppColors.actionContent
            IconLabel(
                icon = iconResId,
                label = null,
                color = iconTint
            )
            Spacer(Modifier.width(8.dp))
            val titleStyle = MaterialTheme.typography.titleLarge
            val titleFontSize = MaterialTheme.typography.titleLarge.fontSize
            // Text sizing runs from 14 sp up to the titleLarge size. With maxLines at 1, a long
            // label shrinks toward 14 sp instead of wrapping.
            val minSize = 14.sp
            AutoSizeText(
                text = labelText,
                textScale = TextAutoSizeRange(minSize, titleFontSize),
                maxLines = 1,
                style = titleStyle,
                color = iconTint
            )
        }
    }
}
