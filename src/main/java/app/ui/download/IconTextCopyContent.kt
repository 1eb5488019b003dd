/*
 * Holds one shared composable lambda that first builds a 12 dp padding modifier, then draws the
 * folder icon and size label with it.
 */
package app.ui.download

import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object IconTextCopyContent {
    val Instance: @Composable () -> Unit = {
        val modifier = Modifier.padding(12.dp)
        IconLabel(R.drawable.ic_folder, stringResource(R.string.size_mb), modifier)
    }
}
