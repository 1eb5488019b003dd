/*
 * Renders one sheet body chosen by the current CreationSheet: a file picker, a submit/cancel
 * dialog whose actions act on hostState, or the speaker list. The caller's callbacks pass straight
 * through, except that the speaker-list ones are wrapped in remembered lambdas keyed on their
 * inputs.
 */
package app.talravio.filecreation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.editor.FilePickerSection
import app.editor.SubmitCancelDialog
import app.ui.actions.ActionDispatch
import app.ui.download.ActionHandler2
import bottomsheet.ScreenNavigator

@Composable
fun FileCreationContent(
    selectedSheet: CreationSheet,
    speakerConfigs: Map<SpeakerType, SpeakerConfig>,
    selectedSpeaker: SpeakerType,
    onSpeakerSelected: (SpeakerType) -> Unit,
    onDismiss: () -> Unit,
    onChooseFile: () -> Unit,
    onOpenSettings: () -> Unit,
    onContinue: () -> Unit,
    hostState: ScreenNavigator,
    context: Context,
) {
    // The when is exhaustive over the sealed interface, so adding a CreationSheet case forces a
    // branch here.
    when(selectedSheet) {
        CreationSheet.ChooseFile -> {
            FilePickerSection(onContinue, textRes = R.string.save)
        }
        CreationSheet.FileAccessPermissionDenied -> {
            SubmitCancelDialog(null, submitAction = ActionDispatch(9, hostState), cancelAction = ActionHandler2(context, 1, hostState))
        }
        CreationSheet.OpenForChooseSpeaker -> {
            // Clicks on the speaker that is already selected are ignored. The lambda is rebuilt
            // whenever selectedSpeaker or the callback changes, so it never compares against a
            // stale selection.
            val onSpeakerClick = remember(selectedSpeaker, onSpeakerSelected) {
                { speaker: SpeakerType -> if (speaker != selectedSpeaker) onSpeakerSelected(speaker) }
            }
            // Keeps one lambda instance across recompositions until onDismiss changes.
            val onDismissClick = remember(onDismiss) { { onDismiss() } }
            SpeakerListContent(
                speakerConfigs = speakerConfigs,
                selectedSpeaker = selectedSpeaker,
                onSpeakerSelected = onSpeakerClick,
                onDismiss = onDismissClick,
                onChooseFile = onChooseFile,
                onOpenSettings = onOpenSettings,
                modifier = null,
            )
        }
    }
}
