/*
 * Draws one centred row: an info icon with its label, padded 10 dp at the end through the passed
 * modifier, beside a single-line "details" text. The modifier reaches only the icon, not the row.
 */
package archive.detail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import app.compose4.AutoSizeText
import app.compose4.InputField
import app.compose4.TextAutoSizeRange
import app.theme.AppColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.res.stringResource
import ai.ralrevia.app.R

@Composable
fun ArchiveDetailsButtonContent(modifier: Modifier) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        InputField(
            R.drawable.ic_info,
            stringResource(R.string.info_archive),
            modifier = modifier.padding(start = 0.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
        )
        // The text shrinks from the body-medium font size down to no less than 10 sp so it stays
        // on one line.
        AutoSizeText(
            text = stringResource(id = R.string.details),
            textScale = TextAutoSizeRange(10.sp, MaterialTheme.typography.bodyMedium.fontSize),
            color = AppColors.Text,
            style = MaterialTheme.typography.bodyMedium,
            maxLines = 1
        )
    }
}
