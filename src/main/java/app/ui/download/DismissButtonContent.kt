/*
 * Supplies a RowScope content lambda that shows the try-again text in the accent colour, then an 8
 * dp gap, then the try-again icon in the same colour, all vertically centred inside one inner row.
 */
package app.ui.download

import androidx.compose.foundation.layout.width
import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import app.theme.AppColors

object DismissButtonContent {
    /**
     * Stored as a val so every use shares one lambda instance; the RowScope receiver is never
     * used, and the inner Row does the centring of text and icon.
     */
    val Instance: @Composable RowScope.() -> Unit = {
        Row(modifier = Modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.try_again),
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.accent,
            )
            Spacer(Modifier.width(8.dp))
            IconLabel(R.drawable.ic_try_again, null, color = AppColors.accent)
        }
    }
}
