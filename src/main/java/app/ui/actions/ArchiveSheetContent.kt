/*
 * Builds the body of the archive list's sheet from sheetType alone. Every button just calls the
 * matching callback, and the caller owns the state behind the flags and titles. The item menu
 * reads currentFileTitle and isConverting, and the picked-file sheet reuses currentFileTitle. The
 * default None branch carries the add-file actions.
 */
package app.ui.actions

import ai.ralrevia.app.R
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.EventHandler
import app.state4.QuanomexItemEntity

/**
 * The archive list's sheet, by [sheetType]: a row's actions (rename, copy, save as PDF or text,
 * download, remove), a picked file (play, pause, upload), the feature request, or the ways to add
 * a file (pick one, record).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArchiveSheetContent(
    sheetType: ArchiveBottomSheetType,
    isSheetHidden: Boolean,
    onRename: (String) -> Unit,
    isSheetExpanded: Boolean,
    onRemove: () -> Unit,
    onCopy: (String) -> Unit,
    isConverting: Boolean,
    onPdfConvertingChange: (Boolean) -> Unit,
    onTxtConvertingChange: (Boolean) -> Unit,
    onDownload: () -> Unit,
    currentFileTitle: String?,
    onShareClick: () -> Unit,
    onFeatureRequestConfirm: () -> Unit,
    onFeatureRequestDismiss: () -> Unit,
    eventHandler: EventHandler,
    context: Context,
    onChooseFileClick: () -> Unit,
    sheetState: SheetState,
    onPauseClick: () -> Unit,
    onPlayClick: () -> Unit,
    onRequestPermissionClick: () -> Unit,
    selectedFileId: String,
    onRecordClick: () -> Unit,
) {
    // All branches share this padded column, so the 12 dp gap spaces every title and button the
    // same way.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // ItemMenu is matched with is because it carries the row's item; the other cases are
        // objects matched by equality. The sealed type makes the when cover them all.
        when (sheetType) {
            is ArchiveBottomSheetType.ItemMenu -> {
                // The rename field starts from currentFileTitle, or is empty when the caller has
                // none.
                app.editor.RenameFileContentBottomSheet(currentFileTitle.orEmpty(), false, onRename)
                // Only stored entities have text, so a pending upload's menu offers rename,
                // download and delete but no copy or export.
                val text = (sheetType.item as? QuanomexItemEntity)?.text
                if (text != null) {
                    OutlinedButton(onClick = { onCopy(text) }, modifier = Modifier.fillMaxWidth()) {
                        Text(text = stringResource(R.string.action_copy))
                    }
                    // While a conversion runs, the export buttons are replaced by the spinner, so
                    // no second export can start until the caller clears isConverting.
                    if (isConverting) {
                        CircularProgressIndicator()
                    } else {
                        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                            // Both buttons only ever pass true; nothing in this sheet passes
                            // false.
                            OutlinedButton(onClick = { onPdfConvertingChange(true) }, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.download_pdf)) }
                            OutlinedButton(onClick = { onTxtConvertingChange(true) }, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.download_txt)) }
                        }
                    }
                }
                OutlinedButton(onClick = onDownload, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.record_downloads))
                }
                OutlinedButton(onClick = onRemove, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.delete))
                }
            }
            // A picked file: play and pause act on it, and the upload button goes through
            // onShareClick.
            ArchiveBottomSheetType.SelectedFile -> {
                Text(text = currentFileTitle.orEmpty(), style = MaterialTheme.typography.subtitle1)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = onPlayClick, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.play)) }
                    OutlinedButton(onClick = onPauseClick, modifier = Modifier.weight(1f)) { Text(text = stringResource(R.string.pause)) }
                }
                Button(onClick = onShareClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.upload_files))
                }
            }
            // The feature request: confirm goes to onFeatureRequestConfirm and cancel to
            // onFeatureRequestDismiss.
            ArchiveBottomSheetType.FeatureRequest -> {
                Text(text = stringResource(R.string.title_unstable_feature), style = MaterialTheme.typography.subtitle1)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onFeatureRequestConfirm, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.action_enable))
                    }
                    OutlinedButton(onClick = onFeatureRequestDismiss, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.cancel))
                    }
                }
            }
            // None, the default state, shows the ways to add a file: pick one, record, or grant
            // the storage permission.
            ArchiveBottomSheetType.None -> {
                Button(onClick = onChooseFileClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.upload_files))
                }
                Button(onClick = onRecordClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.start_recording))
                }
                OutlinedButton(onClick = onRequestPermissionClick, modifier = Modifier.fillMaxWidth()) {
                    Text(text = stringResource(R.string.grant_storage_permission))
                }
            }
        }
    }
}
