/*
 * Decides what closing the recording sheet does, based on the current preview state and a pending
 * edit action. Idle and Recording just hide the sheet; a Preview with a UiAction.Checked edit
 * value stops and resets the view model's player, deletes the selected source's recorded file,
 * puts the selected source back to Idle and then either reopens or hides the sheet. A Preview with
 * any other edit value changes nothing, and any other state throws.
 */
package app.melririx.newaudio;

import app.preview.state.PreviewState;
import app.ui.screen.VoicePlayer;
import app.saver.UiAction;
import bottomsheet.ViraBottomSheetState;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class RecordingCleanup implements Function0 {

    public final ViraBottomSheetState sheetState;
    public final MutableState stateFlow;
    public final MutableState editStateFlow;
    public final AudioUploadViewModel owner;

    public RecordingCleanup(ViraBottomSheetState sheetState, MutableState stateFlow,
            MutableState editStateFlow, AudioUploadViewModel owner) {
        this.sheetState = sheetState;
        this.stateFlow = stateFlow;
        this.editStateFlow = editStateFlow;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        PreviewState current = (PreviewState) stateFlow.getValue();
        boolean isIdle = Intrinsics.areEqual(current, PreviewState.Idle.INSTANCE);
        ViraBottomSheetState nav = sheetState;
        if (isIdle || Intrinsics.areEqual(current, PreviewState.Recording.INSTANCE)) {
            nav.hide();
        } else if (current instanceof PreviewState.Preview) {
            MutableState editState = editStateFlow;
            UiAction editValue = (UiAction) editState.getValue();
            // Only UiAction.Checked triggers cleanup; for every other edit value checkedValue
            // stays null and the block below is skipped.
            boolean checked = editValue instanceof UiAction.Checked;
            PreviewState.Preview preview = null;
            UiAction.Checked checkedValue;
            if (checked) {
                checkedValue = (UiAction.Checked) editValue;
            } else {
                checkedValue = null;
            }
            if (checkedValue != null) {
                AudioUploadViewModel vm = owner;
                MutableStateFlow state = vm.getSelectedSource();
                VoicePlayer player = vm.getAudioPlayer();
                player.stop();
                player.reset();
                // delete the recorded file; failures are ignored
                try {
                    // The file comes from the view model's selected source, not from stateFlow, so
                    // a Preview read from stateFlow does not by itself guarantee a file here; a
                    // non-Preview source deletes nothing.
                    Object value = state.getValue();
                    if (value instanceof PreviewState.Preview) {
                        preview = (PreviewState.Preview) value;
                    }
                    if (preview != null) {
                        File file = preview.getFile();
                        if (file != null) {
                            file.delete();
                        }
                    }
                } catch (Throwable error) {
                    // The failure is wrapped and dropped, so a deletion error still lets the
                    // source reset to Idle and the sheet update below.
                    ResultKt.createFailure(error);
                }
                state.setValue(PreviewState.Idle.INSTANCE);
                // A true Checked value clears the edit state to Empty and shows the sheet again;
                // false hides it.
                if (checkedValue.value) {
                    editState.setValue(UiAction.Empty.INSTANCE);
                    nav.show();
                } else {
                    nav.hide();
                }
            }
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
