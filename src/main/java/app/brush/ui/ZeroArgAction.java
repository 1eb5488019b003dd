/*
 * Bundles thirteen no-argument actions behind one Function0, chosen by kind, with each branch
 * casting the captured target to its own type. Kinds 4, 7, 8, 9 and 11 compute and return a value,
 * and every other kind returns Unit after changing state, debouncing a wrapper or invoking the
 * target.
 */
package app.brush.ui;

import ai.ralrevia.app.features.meltevex.data.client.MeltevexMessageProcessor;
import ai.ralrevia.app.features.meltevex.data.model.MeltevexMessageNetwork;
import archive.detail.PermissionDownloadAction;
import app.assets.ComposeSetters;
import app.compose.MultiActionRunnable;
import app.conversation.ui.ConversationHandler;
import app.designsystem.textfield.TextFieldHolder;
import app.di.BaseApplication;
import app.drawing.BrushMode;
import app.grid.GridAction;
import app.login.otp.LaunchRetryReference;
import app.login.otp.LoginOtpViewModel;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PromptState;
import app.ui.actions.AsyncActionRunner;
import app.ui2.DismissAction;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui3.SafeClick;
import java.util.ArrayList;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ZeroArgAction implements Function0 {
    /**
     * Values 0 to 11 select their own case. Any other value treats target as a DismissAction and
     * invokes it.
     */
    public final int kind;
    public final Object target;

    public ZeroArgAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object invoke;
        switch (this.kind) {
            case 0:
                BrushMode brushMode = BrushMode.Erase;
                ((Function1) this.target).invoke(brushMode);
                return Unit.INSTANCE;
            case 1:
                SafeClick.debounceClick(new MultiActionRunnable(7, (GridAction) this.target));
                return Unit.INSTANCE;
            case 2:
                SafeClick.debounceClick(new ActionSwitch(2, (PermissionDownloadAction) this.target));
                return Unit.INSTANCE;
            case 3:
                PaletteRemoveObjectStartViewModel paletteRemoveObjectStartViewModel = (PaletteRemoveObjectStartViewModel) this.target;
                // Kind 3 only closes the delete dialog by setting isDeleteDialogShown to false. It
                // does not delete anything itself.
                paletteRemoveObjectStartViewModel.isDeleteDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // Returns a Moshi adapter for MeltevexMessageNetwork, looked up on the processor's
                // moshi instance on every invoke.
                return ((MeltevexMessageProcessor) this.target).moshi.adapter(MeltevexMessageNetwork.class);
            case 5:
                ((TextFieldHolder) this.target).state.clear();
                return Unit.INSTANCE;
            case 6:
                SafeClick.debounceClick((LaunchRetryReference) this.target);
                return Unit.INSTANCE;
            case 7:
                return ((LoginOtpViewModel) this.target).getOtp();
            case 8:
                // drops a blank first entry (when more entries follow) and a blank last entry
                ArrayList list = (ArrayList) this.target;
                // An empty list returns ab.v_2.a directly, so the index expressions below never
                // run on it. Otherwise the result comes from subList, which is a view backed by
                // the captured ArrayList, so later changes to that list show through it.
                return list.isEmpty() ? ab.v_2.a
                        : list.subList(((CharSequence) ab.t_2.j0(list)).length() == 0 && list.size() > 1 ? 1 : 0,
                        ((CharSequence) ab.t_2.r0(list)).length() == 0 ? ab.n_2.O(list) : 1 + ab.n_2.O(list));
            case 9:
                return ComposeSetters.readProto((BaseApplication) this.target, "palette_change_background_start.pb");
            case 10:
                SafeClick.debounceClick(new AsyncActionRunner(14, (ConversationHandler) this.target));
                return Unit.INSTANCE;
            case 11:
                PaletteChangeBackgroundActionScreenState paletteChangeBackgroundActionScreenState = (PaletteChangeBackgroundActionScreenState) this.target;
                // The mode's ordinal chooses the check. Ordinal 0 reads promptModeData, 1 reads
                // colorModeData's isValid, 2 reads customImageModeData's isValid, and any other
                // ordinal throws NoWhenBranchMatchedException.
                int ordinal = paletteChangeBackgroundActionScreenState.currentMode.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal == 2) {
                            // The Boolean is unboxed and boxed again, so a null held in isValid
                            // would throw here instead of being returned.
                            invoke = Boolean.valueOf(((Boolean) paletteChangeBackgroundActionScreenState.customImageModeData.isValid.getValue()).booleanValue());
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        invoke = Boolean.valueOf(((Boolean) paletteChangeBackgroundActionScreenState.colorModeData.isValid.getValue()).booleanValue());
                    }
                } else {
                    // For example, isLoading false and isInvalid false give true, while either
                    // flag being true gives false.
                    PromptState promptState = paletteChangeBackgroundActionScreenState.promptModeData;
                    // In prompt mode the result is true only while loading is not set and the prompt
                    // is not invalid.
                    invoke = Boolean.valueOf(!((Boolean) promptState.isLoading.getValue()).booleanValue() && !((Boolean) promptState.isInvalid.getValue()).booleanValue());
                }
                return invoke;
            default:
                ((DismissAction) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
