/*
 * Holds the lambda that DownloadItemView uses as its menu button content: the folder icon with the
 * size label, padded by 12 dp all round.
 */
package app.ui.download

import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object IconTextLastContent {
    val Instance: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_folder, stringResource(R.string.size_mb), Modifier.padding(12.dp))
    }
}
