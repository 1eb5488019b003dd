/*
 * Carries out one of eleven no-argument actions chosen by type on the arg1 and arg2 pair, mostly
 * handing arg2 or one of its fields to the handler held in arg1. SwitchingCallbackC builds several
 * of these behind SafeClick.debounceClick. Type 1 is a predicate rather than an action: it returns
 * the logical AND of two Boolean states instead of Unit.INSTANCE. Other branches update creation
 * or sheet state and close the navigator, or check a permission before running an action that
 * needs it.
 */
package app.ui.download;

import app.actions.ActionEvent;
import app.talravio.filecreation.CreationSheet;
import app.talravio.filecreation.CreationStep;
import app.talravio.filecreation.CreationViewModel;
import app.callbacks.GrantedAction;
import app.colorpicker.BottomSheetState;
import app.archive.ProcessedFileSummary;
import app.frame.FrameState;
import app.sections.PaletteHomeItem;
import app.permission.PermissionChecker;
import app.permission.PermissionUtils;
import app.compose4.PromptHandler;
import app.tracking.TrackingPayload;
import app.ui.screen.MultiActionLambda;
import bottomsheet.BottomSheetHandler;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.state3.p0_2;
import app.state3.p1_2;

public final class SwitchingCallbackD implements Function0 {
    public final Object arg1;
    /**
     * Selects the branch; any value outside 0 to 9 takes the default prompt branch.
     */
    public final int type;
    public final Object arg2;

    public SwitchingCallbackD(
            final Object arg1,
            final int i,
            final Object arg2) {
        this.type = i;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0 -> {
                ActionEvent event = (ActionEvent) this.arg2;
                String name = event.name;
                String value = event.value;
                ((Function2) this.arg1).invoke(name, value);
                return Unit.INSTANCE;
            }
            case 1 -> {
                // Short-circuits, so the second state is read only when the first is true; a null
                // value in either state throws on unboxing.
                return (Boolean) ((p0_2) this.arg1).getValue()
                        && (Boolean) ((p0_2) this.arg2).getValue();
            }
            case 2 -> {

                ((Function1) this.arg1)
                        .invoke((PaletteHomeItem) this.arg2);

                return Unit.INSTANCE;
            }
            case 3 -> {
                String label = ((TrackingPayload) this.arg2).label;
                ((Function1) this.arg1).invoke(label);
                return Unit.INSTANCE;
            }
            case 4 -> {
                final CreationSheet.OpenForChooseSpeaker chooseSpeaker = CreationSheet.OpenForChooseSpeaker.INSTANCE;
                final CreationViewModel creationViewModel = (CreationViewModel) this.arg1;
                // The speaker sheet value is stored before the navigator closes, and the step
                // switches to CreationStep.Sara last.
                Intrinsics.checkNotNullParameter(chooseSpeaker, "value");
                creationViewModel.speakerState.setValue(chooseSpeaker);
                ((ScreenNavigator) this.arg2).close();
                creationViewModel.selectStep(CreationStep.Sara);
                return Unit.INSTANCE;
            }
            case 5 -> {
                final PermissionChecker permissionChecker = (PermissionChecker) this.arg1;
                // If the checker's status counts as granted, the action runs at once; otherwise
                // only a request is made, and the action is not run here.
                if (PermissionUtils.isGranted(permissionChecker.status())) {
                    ((GrantedAction) this.arg2).invoke();
                } else {
                    permissionChecker.request();
                }
                return Unit.INSTANCE;
            }
            case 6 -> {
                // The boxed fileId is passed on unchanged.
                Integer fileId = ((ProcessedFileSummary) this.arg2).fileId;
                ((Function1) this.arg1).invoke(fileId);
                return Unit.INSTANCE;
            }
            case 7 -> {

                // Here arg1 is the navigator and arg2 the state; PromptHistory is stored before
                // the navigator closes.
                BottomSheetState.PromptHistory state = BottomSheetState.PromptHistory.INSTANCE;
                ((p0_2) this.arg2).setValue(state);

                ((ScreenNavigator) this.arg1).close();
                return Unit.INSTANCE;
            }
            case 8 -> {

                ((BottomSheetHandler) this.arg1)
                        .invoke((BottomSheetState) this.arg2);
                return Unit.INSTANCE;
            }
            case 9 -> {
                // Reads the current frame from the state when the callback runs.
                String url = ((FrameState) ((p0_2) this.arg2).getValue()).source.url;
                ((MultiActionLambda) this.arg1).invoke(url);
                return Unit.INSTANCE;
            }
            default -> {
                p1_2 text = (p0_2) this.arg2;

                // An empty string skips the handler, but a whitespace-only string is still passed
                // on.
                if (((String) text.getValue()).length() > 0) {
                    String value = (String) text.getValue();
                    ((PromptHandler) this.arg1).invoke(value);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
