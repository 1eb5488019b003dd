/*
 * Packs twenty-one no-argument actions into one Function0 selected by kind, each applied to a
 * single captured target that the branch casts to its own type. Most branches either call a method
 * on the target or pass a wrapper around it to SafeClick.debounceClick. Kinds 6, 11, 12, 13 and 15
 * instead return a value the caller is meant to use, and all other kinds return Unit.
 */
package app.brush.ui;

import androidx.lifecycle.S_2;
import archive.detail.ActionInvoker;
import archive.detail.GeneralActionInvoker;
import app.assets.ComposeSetters;
import app.compose.MultiActionRunnable;
import app.compose.modifier.ModifierTarget;
import app.designsystem.textfield.TextFieldModel;
import app.di.BaseApplication;
import app.di2.ComponentHolder;
import app.dialog.DialogHelper;
import app.dialog.DialogState;
import app.drawing.BrushMode;
import app.editor.EventEmitter;
import app.editor.NamedAction;
import app.editor.StateAction;
import app.gallery.CommonActions;
import app.grid.GridActionTarget;
import app.melririx.archive.ArchiveTarget;
import app.melririx.detail.DetailTarget;
import app.home.DeferredAction;
import app.login.otp.LoginOtpViewModel;
import app.palette.background.CancelRefinementCoroutine;
import app.palette.background.PaletteChangeBackgroundStartViewModel;
import app.palette.enhancement.start.PaletteEnhancementViewModel;
import app.palette.filter.PaletteScreenNavigator;
import app.ratelimit.ui.Voice2VoiceConversationViewModel;
import app.ui.actions.ActionDispatcher;
import app.ui.actions.DismissHandler;
import app.ui.actions.DispatchingLambda;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui3.SafeClick;
import app.wrappers.TaskRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;

public final class DispatchAction implements Function0 {
    /**
     * Values 0 to 19 select their own case. Any other value takes the default branch, which
     * debounces a MultiActionRunnable built around a DetailTarget.
     */
    public final int kind;
    /**
     * The type this must have depends entirely on kind. A mismatch throws ClassCastException only
     * when invoke runs.
     */
    public final Object target;

    public DispatchAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                // Kind 0 hands BrushMode.Draw to the captured callback, while ZeroArgAction kind 0
                // hands Erase to a callback of the same shape.
                BrushMode brushMode = BrushMode.Draw;
                ((Function1) obj).invoke(brushMode);
                return Unit.INSTANCE;
            case 1:
                SafeClick.debounceClick(new DispatchingLambda(3, (ActionInvoker) obj));
                return Unit.INSTANCE;
            case 2:
                // Kind 2 expects another DispatchAction as its target and passes it to the
                // debouncer inside a DeferredAction, so one dispatch can trigger another.
                SafeClick.debounceClick(new DeferredAction(1, (DispatchAction) obj));
                return Unit.INSTANCE;
            case 3:
                ((PaletteEnhancementViewModel) obj).retry();
                return Unit.INSTANCE;
            case 4:
                SafeClick.debounceClick(new TaskRunner(3, (ModifierTarget) obj));
                return Unit.INSTANCE;
            case 5:
                SafeClick.debounceClick(new GeneralActionInvoker(5, (GridActionTarget) obj));
                return Unit.INSTANCE;
            case 6:
                // Builds a serial descriptor named kotlin.Unit of kind OBJECT with no type
                // parameters, using an ActionDispatcher as the builder. The descriptor is returned
                // instead of Unit.
                return SerialDescriptorsKt.buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], new ActionDispatcher(3, (Wb.z_2) obj));
            case 7:
                ((CommonActions) obj).invoke();
                return Unit.INSTANCE;
            case 8:
                ((PaletteRemoveObjectStartViewModel) obj).downloadTutorialGif();
                return Unit.INSTANCE;
            case 9:
                SafeClick.debounceClick((EventEmitter) obj);
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(new StateAction(5, (DismissHandler) obj));
                return Unit.INSTANCE;
            case 11:
                // Returns the view model's current OTP, the same value ZeroArgAction kind 7
                // returns.
                return ((LoginOtpViewModel) obj).getOtp();
            case 12:
                // Returns ComposeSetters.readProto's result for
                // palette_change_background_action.pb. ZeroArgAction kind 9 does the same for
                // palette_change_background_start.pb.
                return ComposeSetters.readProto((BaseApplication) obj, "palette_change_background_action.pb");
            case 13:
                return ((TextFieldModel) obj).getFieldValue();
            case 14:
                ((Voice2VoiceConversationViewModel) obj).stopConversation();
                return Unit.INSTANCE;
            case 15:
                // Returns whatever the ComponentHolder's get yields.
                return ((ComponentHolder) obj).get();
            case 16:
                ((PaletteScreenNavigator) obj).exitFeature();
                return Unit.INSTANCE;
            case 17:
                PaletteChangeBackgroundStartViewModel paletteChangeBackgroundStartViewModel = (PaletteChangeBackgroundStartViewModel) obj;
                C5.a_2 scope = S_2.a(paletteChangeBackgroundStartViewModel);
                Mb.c_2 dispatcher = Fb.X_2.a;
                // Starts a CancelRefinementCoroutine built on this view model, and returns Unit
                // instead of that call's result.
                Fb.e_2.c(scope, Mb.b_2.c, null, new CancelRefinementCoroutine(paletteChangeBackgroundStartViewModel, null), 2);
                return Unit.INSTANCE;
            case 18:
                SafeClick.debounceClick(new NamedAction(18, (ArchiveTarget) obj));
                return Unit.INSTANCE;
            case 19:
                // Kind 19 shows the dialog directly, without going through the debouncer.
                DialogHelper.show((DialogState) obj);
                return Unit.INSTANCE;
            default:
                SafeClick.debounceClick(new MultiActionRunnable(22, (DetailTarget) obj));
                return Unit.INSTANCE;
        }
    }
}
