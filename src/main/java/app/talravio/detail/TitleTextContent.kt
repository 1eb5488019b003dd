/*
 * Shows the sheet data's text in body2 typography and the theme text color, padded 16.dp
 * horizontally and 12.dp vertically.
 */
package app.talravio.detail

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.talravio.model.SheetData
import app.ui.theme.AppColors

/**
 * Title text.
 */
@Composable
internal fun TitleTextContent(sheetData: SheetData, modifier: Modifier) {
    // The fixed padding comes before the caller's modifier, so the caller's modifiers act inside
    // the padded area.
    Text(
        text = sheetData.text,
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .then(modifier),
        color = AppColors.textColor,
        style = MaterialTheme.typography.body2
    )
}
