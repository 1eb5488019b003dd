package app.melririx.newaudio;

import app.preview.state.PreviewState;
import app.ui.screen.VoicePlayer;
import app.upload.UploadState;
import bottomsheet.ViraBottomSheetState;
import java.io.File;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.state3.p0_2;

/**
 * Handles back or close on the recording sheet according to the current preview state.
 */
public final class RecordingCleanup implements Function0 {

    public final ViraBottomSheetState sheetState;
    public final p0_2 stateFlow;
    public final p0_2 editStateFlow;
    public final AudioUploadViewModel owner;

    public RecordingCleanup(ViraBottomSheetState sheetState, p0_2 stateFlow,
            p0_2 editStateFlow, AudioUploadViewModel owner) {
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
        // Idle or still recording means there is nothing to clean up, so the sheet is just hidden.
        if (isIdle || Intrinsics.areEqual(current, PreviewState.Recording.INSTANCE)) {
            nav.hide();
        } else if (current instanceof PreviewState.Preview) {
            p0_2 editState = editStateFlow;
            UploadState editValue = (UploadState) editState.getValue();
            boolean checked = editValue instanceof UploadState.Checked;
            PreviewState.Preview preview = null;
            UploadState.Checked checkedValue;
            if (checked) {
                checkedValue = (UploadState.Checked) editValue;
            } else {
                checkedValue = null;
            }
            // Without a Checked upload state a preview is left untouched and the sheet stays open.
            if (checkedValue != null) {
                AudioUploadViewModel vm = owner;
                Ib.h0_2 state = vm.previewState;
                VoicePlayer player = vm.player;
                // Playback is stopped and reset before the file is deleted so the player no longer
                // uses it.
                player.stop();
                player.reset();
                // delete the recorded file; failures are ignored
                try {
                    Object value = state.getValue();
                    if (value instanceof PreviewState.Preview) {
                        preview = (PreviewState.Preview) value;
                    }
                    if (preview != null) {
                        File file = preview.file;
                        if (file != null) {
                            file.delete();
                        }
                    }
                } catch (Throwable error) {
                    ResultKt.createFailure(error);
                }
                // The preview returns to Idle even when deletion failed.
                state.setValue(PreviewState.Idle.INSTANCE);
                // With reopen set, the upload state is emptied and the sheet shown again for a new
                // take.
                if (checkedValue.reopen) {
                    editState.setValue(UploadState.Empty.INSTANCE);
                    nav.show();
                } else {
                    nav.hide();
                }
            }
        } else {
            // Any other preview state type is treated as impossible and throws.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
