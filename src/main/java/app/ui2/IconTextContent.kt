/*
 * Shows the update-available notice as an icon with a text label padded by 12 dp. The held color
 * is passed straight to the label component.
 */
package app.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.compose4.IconLabel as IconText

class IconTextContent(
    val onClick: Color
) {
    @Composable
    operator fun invoke() {
        IconText(R.drawable.android, stringResource(R.string.update_available), Modifier.padding(12.dp), onClick)
    }
}
