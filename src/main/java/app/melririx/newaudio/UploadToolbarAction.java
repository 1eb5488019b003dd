/*
 * Handles the upload toolbar tap: it logs an analytics event, maps the current preview state to a
 * UI action, stores that action and hides the bottom sheet.
 */
package app.melririx.newaudio;

import androidx.compose.runtime.MutableState;
import app.analytics.EventHandler;
import app.analytics.TrackKt;
import app.preview.state.PreviewState;
import app.request.params.ParamSpec;
import app.saver.UiAction;
import bottomsheet.ViraBottomSheetState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UploadToolbarAction implements Function0 {
    public final EventHandler tracker;
    public final Function0 onShow;
    public final ViraBottomSheetState launcher;
    public final MutableState uploadState;
    public final MutableState uiState;

    public UploadToolbarAction(EventHandler tracker, Function0 onShow, ViraBottomSheetState launcher, MutableState uploadState, MutableState uiState) {
        this.tracker = tracker;
        this.onShow = onShow;
        this.launcher = launcher;
        this.uploadState = uploadState;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        ParamSpec param = new ParamSpec("melririx_upload_toolbar");
        TrackKt.track(tracker, param);
        PreviewState value = (PreviewState) uploadState.getValue();
        UiAction uiAction;
        // Idle maps to Empty and any Preview instance to Checked(true). Recording first runs
        // onShow, then also maps to Checked(true). Any other state throws
        // NoWhenBranchMatchedException before uiState or the sheet is touched.
        if (Intrinsics.areEqual(value, PreviewState.Idle.INSTANCE)) {
            uiAction = UiAction.Empty.INSTANCE;
        } else if (value instanceof PreviewState.Preview) {
            uiAction = new UiAction.Checked(true);
        } else {
            if (!Intrinsics.areEqual(value, PreviewState.Recording.INSTANCE)) {
                throw new NoWhenBranchMatchedException();
            }
            onShow.invoke();
            uiAction = new UiAction.Checked(true);
        }
        // The UI state is written before the sheet hides, and for Recording only after onShow has
        // returned.
        uiState.setValue(uiAction);
        launcher.hide();
        return Unit.INSTANCE;
    }
}
