/*
 * Draws the body of the Melririx detail screen's bottom sheet and defines the screen's download
 * analytics event. DetailSheetContent chooses its layout from the sheet type. For a delete
 * confirmation it shows a heading, the file's title and two equal buttons. Those buttons only call
 * the caller's callbacks, so the caller does the actual deleting and closes the sheet.
 * logDownloadClick sends one fixed event name through the given EventHandler.
 */
package melririx.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import analytics.AnalyticsEvent
import app.analytics.EventHandler
import app.files2.ProcessedFileView
import bottomsheet.ViraBottomSheetState as ModalSheetState

/** What the Melririx detail screen's sheet asks. */
enum class DetailSheetType {
    /** Confirm deleting the converted voice. */
    DeleteConfirmation,
}

/** The detail screen's sheet for [sheetType]: delete [file] on confirm, close on cancel. */
@Composable
fun DetailSheetContent(
    sheetType: DetailSheetType,
    file: ProcessedFileView,
    onDeleteConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit,
    sheetState: ModalSheetState,
) {
    // navigationBarsPadding keeps the buttons clear of the system navigation bar, and the 16dp
    // padding then applies on every side.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
        when (sheetType) {
            DetailSheetType.DeleteConfirmation -> {
                Text(stringResource(R.string.delete), style = MaterialTheme.typography.subtitle1)
                // The title is shown so the user can see which voice the confirm button will
                // delete.
                Text(file.title, style = MaterialTheme.typography.body2, modifier = Modifier.padding(top = 8.dp))
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Both buttons use weight(1f), so they split the row's width evenly around the
                    // 12dp gap. Confirm does not close the sheet itself; that is left to
                    // onDeleteConfirm.
                    Button(onClick = { onDeleteConfirm() }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.confirm))
                    }
                    TextButton(onClick = { onDismiss() }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
        }
    }
}

/** The converted voice's download button was tapped on the detail screen. */
fun EventHandler.logDownloadClick() = logEvent(AnalyticsEvent("melririx_download_click"))
