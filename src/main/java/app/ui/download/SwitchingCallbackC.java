/*
 * Dispatches one of twelve no-argument actions on the captured arg1 and arg2, selected by type.
 * Several branches defer work through SafeClick.debounceClick by wrapping the pair in
 * SwitchingCallbackD or SwitchingCallbackG with a fixed selector. Others forward a value directly
 * or run two functions in order. The view-model branches either hand a DiscardChangesCoroutine to
 * Fb.e_2.c, or navigate back, replace the background state with a modified copy in a retry loop,
 * and call cancelAll on the request manager. A second constructor builds the type 1 variant
 * directly from a callback and a TrackingPayload.
 */
package app.ui.download;

import Fb.X_2;

import Ib.h0_2;

import androidx.lifecycle.S_2;

import app.actions.ActionEvent;
import app.tracking.ArchiveFile;
import app.archive.ui.ArchiveItemActions;
import app.palette.editbrush.DiscardChangesCoroutine;
import app.palette.editbrush.EditBrushViewModel;
import app.drawing.CanvasState;
import app.archive.ProcessedFileSummary;
import app.cyraro.crop.CropState;
import app.cyraro.descriptor.DescriptorItem;
import app.palette.background.ChangeBackgroundState;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.compose4.PromptHandler;
import app.tracking.TrackingPayload;
import app.ui.screen.MultiActionLambda;
import app.ui3.SafeClick;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;
import app.state3.w0_2;

public final class SwitchingCallbackC implements Function0 {
    public final int type;

    public final Object arg1;
    public final Object arg2;

    public SwitchingCallbackC(
            final Object arg1,
            final int type,
            final Object arg2) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        Object second = this.arg2;
        Object first = this.arg1;
        switch (this.type) {
            case 0 -> {
                ActionEvent event = (ActionEvent) first;
                // Only a Finished event is forwarded; for any other status the click does nothing.
                if (event.status == ActionEvent.Status.Finished) {
                    // SwitchingCallbackD type 0 calls the Function2 with the event's name and
                    // value.
                    SafeClick.debounceClick(new SwitchingCallbackD((Function2) second, 0, event));
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                TrackingPayload payload = (TrackingPayload) first;
                String str1 = payload.label;
                String str2 = payload.value;

                ((Function2) second).invoke(str1, str2);
                return Unit.INSTANCE;
            }
            case 2 -> {
                // SwitchingCallbackG with selector 8 receives the item actions and the file.
                SafeClick.debounceClick(new SwitchingCallbackG((ArchiveItemActions) first, 8, (ArchiveFile) second));
                return Unit.INSTANCE;
            }
            case 3 -> {
                // SwitchingCallbackD type 6 passes the summary's fileId to the callback.
                SafeClick.debounceClick(new SwitchingCallbackD((Function1) first, 6, (ProcessedFileSummary) second));
                return Unit.INSTANCE;
            }
            case 4 -> {
                ((Function1) first).invoke((DescriptorItem) second);
                return Unit.INSTANCE;
            }
            case 5 -> {
                // The state's value is read when the callback runs, not when it was built.
                String str = (String) ((w0_2) second).getValue();

                ((Function1) first).invoke(str);
                return Unit.INSTANCE;
            }
            case 6 -> {
                ((Function1) first).invoke((CropState) second);
                return Unit.INSTANCE;
            }
            // Runs arg1, then arg2, in that order.
            case 7 -> {
                ((Function0) first).invoke();
                ((Function0) second).invoke();
                return Unit.INSTANCE;
            }
            case 8 -> {
                // SwitchingCallbackD type 9 reads the FrameState held in the state and passes its
                // source url to the lambda.
                SafeClick.debounceClick(new SwitchingCallbackD((MultiActionLambda) first, 9, (p0_2) second));
                return Unit.INSTANCE;
            }
            case 9 -> {
                // Selector 10 reaches SwitchingCallbackD's default branch, which forwards the text
                // only when it is non-empty.
                SafeClick.debounceClick(new SwitchingCallbackD((PromptHandler) first, 10, (p0_2) second));
                return Unit.INSTANCE;
            }
            case 10 -> {
                EditBrushViewModel viewModel = (EditBrushViewModel) first;
                CanvasState brushState = (CanvasState) second;
                // A null brushState throws here, before anything is handed to Fb.e_2.c.
                Intrinsics.checkNotNullParameter(brushState, "brushState");
                C5.a_2 scope = S_2.a(viewModel);
                Mb.c_2 dispatcher = X_2.a;
                // Passes the S_2.a scope of the view model, Mb.b_2.c and a new
                // DiscardChangesCoroutine over both objects to Fb.e_2.c.
                Fb.e_2.c(scope, Mb.b_2.c, null, new DiscardChangesCoroutine(viewModel, brushState, null), 2);
                return Unit.INSTANCE;
            }
            // Navigation happens before the state update and before the request cancellation.
            default -> {
                ((ScreenNavigator) first).navigateBack();
                PaletteChangeBackgroundStartViewModel viewModel = (PaletteChangeBackgroundStartViewModel) second;
                h0_2 uiState;
                Object current;
                ChangeBackgroundState state;
                // retry until the state is replaced without a concurrent change
                do {
                    // uiState is read again on every pass, so each retry starts from the latest
                    // value.
                    uiState = viewModel.uiState;
                    Object value;
                    current = value = uiState.getValue();
                    // The loop condition builds a copy of this state with its third boolean
                    // argument set to true.
                    state = (ChangeBackgroundState) value;
                    Intrinsics.checkNotNullParameter(state, "<this>");
                } while (!uiState.c(current, ChangeBackgroundState.copy$default(state, false, false, true, false, false, false, null, null, false, null, 4087)));
                // Cancellation runs only after the loop has stored the new state.
                viewModel.requestManager.cancelAll();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as type 1, with the payload as arg1 and the callback as arg2.
     */
    public SwitchingCallbackC(
            final Function2 callback,
            final TrackingPayload payload) {
        this.type = 1;
        this.arg2 = callback;
        this.arg1 = payload;
    }
}
