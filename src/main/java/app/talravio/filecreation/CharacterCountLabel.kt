/*
 * Shows a localized caption and, after a 2 dp gap below it, the text's length against a fixed 2500
 * limit, both in the secondary text color.
 */
package app.talravio.filecreation

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import ai.ralrevia.app.R

@Composable
fun CharacterCountLabel(
    text: String
) {
    val color = AppColors.TextSecondary
    Text(
        stringResource(id = R.string.talravio_creation_character_count),
        color = color
    )
    Spacer(modifier = Modifier.height(2.dp))
    // The count is String.length in UTF-16 units, so 12 chars show 12/2500; nothing here stops the
    // count from going past 2500.
    Text("${text.length}/2500", color = color)
}
