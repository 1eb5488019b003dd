/*
 * Draws the sheet's body and switches it on sheetType, which the caller owns together with
 * sheetState; apart from its remembered scope, this composable holds no state, reporting clicks
 * through its callbacks and asking for a new type through changeBottomSheetType. Closing goes
 * through hide, which animates sheetState on a scope tied to this composition. Every enum case has
 * a branch in the when below, so a new type needs one there too.
 */
package archive.detail

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import kotlinx.coroutines.launch

/** What the archive detail screen's bottom sheet shows. */
enum class ArchiveDetailBottomSheetType {
    /**
     * Draws nothing but the padded, empty column.
     */
    None,
    /** Rename, save the audio, delete. */
    Menu,
    /** Share the transcript as PDF, Word or plain text. */
    Share,
    /**
     * Shows the rename form in place of the menu.
     */
    Rename,
    /**
     * Asks to confirm before onDeleteClick runs.
     */
    DeleteConfirmation,
}

/**
 * The archive detail screen's sheet for [sheetType]. The menu opens the rename and delete steps in
 * the same sheet; confirming a rename or cancelling closes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveDetailBottomSheet(
    sheetType: ArchiveDetailBottomSheetType,
    focusManager: FocusManager,
    onSaveAudioClick: () -> Unit,
    onDeleteClick: () -> Unit,
    isSheetExpanded: Boolean,
    onRenameClick: (String) -> Unit,
    isConverting: Boolean,
    onPdfClick: () -> Unit,
    onWordClick: () -> Unit,
    onShareTxtClick: () -> Unit,
    changeBottomSheetType: (ArchiveDetailBottomSheetType) -> Unit,
    sheetState: SheetState,
    context: Context,
) {
    // The scope is cancelled when this composable leaves composition, stopping a hide still
    // animating.
    val scope = rememberCoroutineScope()
    // Only animates the sheet closed; sheetType stays as it was, for the caller to reset.
    val hide: () -> Unit = { scope.launch { sheetState.hide() } }
    // Insets come before the 16 dp padding, so content clears the navigation bar and then keeps 16
    // dp on every side.
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(16.dp)) {
        when (sheetType) {
            ArchiveDetailBottomSheetType.Menu -> {
                SheetRow(stringResource(R.string.outline_rename_24)) {
                    changeBottomSheetType(ArchiveDetailBottomSheetType.Rename)
                }
                // Saving neither closes the sheet nor changes its type; that is left to the
                // caller.
                SheetRow(stringResource(R.string.save)) { onSaveAudioClick() }
                SheetRow(stringResource(R.string.delete)) {
                    changeBottomSheetType(ArchiveDetailBottomSheetType.DeleteConfirmation)
                }
            }
            ArchiveDetailBottomSheetType.Share -> {
                // While converting, the bar shows above the rows and all three rows ignore taps.
                if (isConverting) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp))
                }
                SheetRow(stringResource(R.string.download_pdf), enabled = !isConverting) { onPdfClick() }
                SheetRow(stringResource(R.string.share_as_word), enabled = !isConverting) { onWordClick() }
                SheetRow(stringResource(R.string.share_as_text), enabled = !isConverting) { onShareTxtClick() }
            }
            // The lambda is the rename form's confirm action; the empty string and false are
            // passed to the form as they stand.
            ArchiveDetailBottomSheetType.Rename -> app.editor.RenameFileContentBottomSheet("", false, { name ->
                focusManager.clearFocus()
                // Focus is cleared first so the text field lets go before the sheet animates away;
                // the name is trimmed, so "  a b " arrives as "a b" and a name of only spaces
                // arrives empty.
                onRenameClick(name.trim())
                hide()
            })
            ArchiveDetailBottomSheetType.DeleteConfirmation -> {
                Text(stringResource(R.string.delete), style = MaterialTheme.typography.subtitle1)
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Confirm only calls onDeleteClick; the sheet is not hidden here.
                    Button(onClick = { onDeleteClick() }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.confirm))
                    }
                    // Cancel hides the sheet without calling onDeleteClick.
                    TextButton(onClick = { hide() }, modifier = Modifier.weight(1f)) {
                        Text(stringResource(R.string.cancel))
                    }
                }
            }
            // Present so the when covers every type.
            ArchiveDetailBottomSheetType.None -> Unit
        }
    }
}

/**
 * clickable comes before the vertical padding, so the whole 14 dp-padded row takes taps; a
 * disabled row keeps its text but ignores them.
 */
@Composable
private fun SheetRow(text: String, enabled: Boolean = true, onClick: () -> Unit) {
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(vertical = 14.dp),
    )
}
