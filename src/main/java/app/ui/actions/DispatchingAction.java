/*
 * Packs twenty zero-argument callbacks into one Function0, each selected by kind and acting on the
 * single captured object. Most cases either call the target directly or wrap it in a new runner
 * handed to SafeClick.debounceClick. Cases 5 and 12 return an Integer and a Boolean, and all other
 * cases return Unit. The target's runtime type must match the kind, or its cast throws
 * ClassCastException.
 */
package app.ui.actions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.actions.MultiActionLambda;
import app.brush.ui.DispatchAction;
import app.brush.ui.ZeroArgAction;
import app.callbacks.ClickCallback;
import app.compose.MultiActionRunnable;
import app.drawing.DrawingAction;
import app.gallery.CommonActions;
import app.gallery.PendingAction;
import app.navigation.Route;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.changebackground.PromptState;
import app.cyraro.gallery.SheetActionRunner;
import lambdas.ActionLambda;
import app.ui.compose.LaunchRequest;
import app.ui.compose.TaskLauncher;
import app.ui.download.DispatchingCallback;
import app.ui.screen.VoicePlayer;
import app.ui2.DismissAction;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.ui3.SafeClick;
import app.wrappers.TaskRunner;
import archive.detail.ActionInvoker;
import archive.detail.DispatchingSupplier;

public final class DispatchingAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchingAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function1) obj).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                // A new wrapper is built on every call, so each click goes through debounceClick
                // with a fresh runner around the same captured lambda.
                SafeClick.debounceClick(new TaskRunner(2, (ActionLambda) obj));
                return Unit.INSTANCE;
            case 2:
                SafeClick.debounceClick(new ActionInvoker(3, (DetailActionHolder) obj));
                return Unit.INSTANCE;
            case 3:
                TaskLauncher.launch((LaunchRequest) obj);
                return Unit.INSTANCE;
            case 4:
                ((DispatchingCallback) obj).invoke();
                return Unit.INSTANCE;
            case 5:
                // The size is read at call time, so later changes to the list are reflected.
                return Integer.valueOf(((List) obj).size());
            case 6:
                ((PaletteRemoveObjectStartViewModel) obj).onTutorialClick();
                return Unit.INSTANCE;
            case 7:
                SafeClick.debounceClick(new DispatchAction(7, (CommonActions) obj));
                return Unit.INSTANCE;
            case 8:
                ((PendingAction) obj).invoke();
                return Unit.INSTANCE;
            case 9:
                ((F5.O_2) obj).r();
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick((MultiActionRunnable) obj);
                return Unit.INSTANCE;
            case 11:
                ((ClickCallback) obj).invoke();
                return Unit.INSTANCE;
            case 12:
                // Gives false for an empty prompt or one made only of whitespace, and true as soon
                // as it has any other character.
                return Boolean.valueOf(!StringsKt.isBlank(((PromptState) obj).getPrompt()));
            case 13:
                PaletteChangeBackgroundActionViewModel paletteChangeBackgroundActionViewModel = (PaletteChangeBackgroundActionViewModel) obj;
                // Retries until the state update succeeds.
                while (true) {
                    Ib.h0_2 stateFlow = paletteChangeBackgroundActionViewModel.uiState;
                    Object value = stateFlow.getValue();
                    if (stateFlow.c(value, PaletteChangeBackgroundActionScreenState.copy$default((PaletteChangeBackgroundActionScreenState) value, null, false, null, false, null, null, false, false, false, false, false, 0L, false, false, false, 262143))) {
                        return Unit.INSTANCE;
                    }
                }
            case 14:
                SafeClick.debounceClick(new MultiActionLambda(13, (SheetActionRunner) obj));
                return Unit.INSTANCE;
            case 15:
                SafeClick.debounceClick(new ZeroArgAction(12, (DismissAction) obj));
                return Unit.INSTANCE;
            case 16:
                ((DrawingAction) obj).invoke();
                return Unit.INSTANCE;
            case 17:
                ((DispatchingSupplier) obj).invoke();
                return Unit.INSTANCE;
            case 18:
                String str = Route.Target.INSTANCE.route;
                // The route string is read from the Route.Target singleton each time the action
                // runs.
                F5.k_2.q((F5.k_2) obj, str, null, 6);
                return Unit.INSTANCE;
            default:
                // Every kind above 18 lands here, so the target must then be a VoicePlayer.
                SafeClick.debounceClick(new DeferredActionRunner(17, (VoicePlayer) obj));
                return Unit.INSTANCE;
        }
    }
}
