/*
 * Holds one shared composable lambda that draws the folder icon and size label inside 12 dp of
 * padding on all sides.
 */
package app.ui.download

import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel

object IconTextContent {
    val Instance: @Composable () -> Unit = {
        IconLabel(R.drawable.ic_folder, stringResource(R.string.size_mb), Modifier.padding(12.dp))
    }
}
