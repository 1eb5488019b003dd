/*
 * Renders the recording screen's bottom sheet from a RecordingDialogType. Each handled type shows
 * a message above two equally wide buttons, the filled one first. Save, discard and retry go to
 * the caller, while cancel hides the sheet itself through the sheet state. A null type leaves the
 * column empty.
 */
package app.ui.screen

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import model.RecordingDialogType
import bottomsheet.ViraBottomSheetState

/**
 * The sheet of the voice recording screen: on back, save the recording or leave without it; when
 * the microphone could not be started, try again or close the sheet.
 */
@Composable
fun RecordingBottomSheetContent(
    dialogType: RecordingDialogType?,
    onSaveClick: () -> Unit,
    onDiscardClick: () -> Unit,
    onRetryClick: () -> Unit,
    sheetController: ViraBottomSheetState,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // With no dialog type the column draws nothing but keeps its padding, so the sheet can
        // stay composed while no dialog is asked for.
        when (dialogType) {
            RecordingDialogType.BackConfirm -> {
                Text(text = stringResource(R.string.exit_confirm_message), style = MaterialTheme.typography.subtitle1)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // weight(1f) on both buttons splits the row's width evenly between them, after
                    // the 12dp gap.
                    Button(onClick = onSaveClick, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.action_save))
                    }
                    OutlinedButton(onClick = onDiscardClick, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.exit))
                    }
                }
            }
            // The microphone case mirrors the back case: the filled button acts (retry) and the
            // outlined one backs out.
            RecordingDialogType.MicrophoneIsBeingUsedAlready -> {
                Text(text = stringResource(R.string.no_microphone), style = MaterialTheme.typography.subtitle1)
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    Button(onClick = onRetryClick, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.button_try_again))
                    }
                    // Cancel needs no callback from the caller: it calls hide() on the passed
                    // sheet state.
                    OutlinedButton(onClick = { sheetController.hide() }, modifier = Modifier.weight(1f)) {
                        Text(text = stringResource(R.string.cancel))
                    }
                }
            }
            null -> Unit
        }
    }
}
