/*
 * A Function0 that runs one of nineteen small actions against a single untyped target chosen by
 * index, casting the target to whatever type that branch needs. Most branches call one method on
 * the target and return Unit. A few return data instead: an image path string, values wrapped by
 * H7.b_2.b0, a filled Rb.a_2 buffer, a nullable item index, or the result of a rate limiter
 * factory. The s1_2.a value is read on every call, but only branches 5 and 12 use it.
 */
package app.gallery;

import android.content.SharedPreferences;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import login.mobile.ChangeUserConfirmationViewModel;
import app.ui.actions.DeferredActionRunner;
import app.utils.ratelimit.ChatMode;
import app.utils.ratelimit.RateLimiter;
import app.ui.download.ActionHandler2;
import app.ui.download.PermissionThunk;
import app.ui3.SafeClick;
import app.actions.MultiActionLambda;
import app.dialogs.PromptAction;
import app.ui.MultiCaseAction;
import app.deeplink.LifecycleScopeProvider;
import app.model.PaletteImage;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import palette.enhancement.start.PaletteEnhancementViewModel;
import app.ui2.PaletteRemoveObjectStartViewModel;
import app.rating.RatingPreferences;
import app.ui.compose2.ResultViewModel;
import app.session.SessionController;
import app.session.SessionState;

import app.state3.s1_2;

public final class CommonActions implements Function0 {
    /**
     * Must match the target's runtime type for its branch. A mismatch fails with a
     * ClassCastException when invoke runs, not when the object is built.
     */
    public final int index;

    public final Object target;

    public CommonActions(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        s1_2 policy = s1_2.a;
        Object target = this.target;
        switch (this.index) {
            case 0:
                ((PendingAction) target).invoke();
                return Unit.a;
            case 1: {
                SessionController controller = (SessionController) target;
                // Copies the controller's currentState() into its state holder, so that holder
                // carries the value computed at this moment.
                SessionState state = controller.currentState();
                controller.state.setValue(state);
                return Unit.a;
            }
            case 2:
                ((PromptAction) target).invoke();
                return Unit.a;
            case 3: {
                // Reads the store's current value as a PaletteImage and returns its image path.
                // This branch returns a String, unlike the Unit that most branches return.
                PaletteImage value = (PaletteImage) ((PaletteEnhancementViewModel) target).store.state.getValue();
                Intrinsics.f(value, "<this>");
                String a = value.getImagePath();
                Intrinsics.e(a, "getImagePath(...)");
                return a;
            }
            case 4:
                ((F5.k_2) target).r();
                return Unit.a;
            case 5:
                // Cases 5 and 12 both wrap a value with H7.b_2.b0 and the shared s1_2.a policy.
                // Here the value is the rating flag; in case 12 it is ab.t_2.i0 applied to the
                // map's key set.
                return H7.b_2.b0(((RatingPreferences) target).shouldShowRating, policy);
            case 6:
                ((ResultViewModel) target).controller.a();
                return Unit.a;
            case 7:
                SafeClick.debounceClick((PermissionThunk) target);
                return Unit.a;
            case 8:
                ((PaletteRemoveObjectStartViewModel) target).proceed();
                return Unit.a;
            case 9:
                ((archive.detail.GeneralActionInvoker) target).invoke();
                return Unit.a;
            case 10:
                SafeClick.debounceClick((ActionHandler2) target);
                return Unit.a;
            case 11:
                ((DeferredActionRunner) target).invoke();
                return Unit.a;
            case 12:
                return H7.b_2.b0(ab.t_2.i0((Iterable) ((Map) target).keySet()), policy);
            case 13: {
                byte[] bytes = (byte[]) target;
                int i = ra.a_2.a;
                int length = bytes.length;
                // Copies the whole byte array, from offset 0 for its full length, into a new
                // Rb.a_2 buffer and returns that buffer.
                Rb.a_2 buffer = new Rb.a_2();
                buffer.j(bytes, 0, length);
                return buffer;
            }
            case 14:
                // The debounced call reaches the view model only through MultiActionLambda's
                // branch 10.
                SafeClick.debounceClick(new MultiActionLambda(10, (ChangeUserConfirmationViewModel) target));
                return Unit.a;
            case 15: {
                PaletteChangeBackgroundActionViewModel psbvm = (PaletteChangeBackgroundActionViewModel) target;
                Ib.h0_2 uiState;
                Object current;
                PaletteChangeBackgroundActionScreenState screenState;
                // retry until the compare-and-set on the state flow succeeds
                do {
                    // Each pass rereads uiState and builds the copy from that fresh value. The
                    // compare-and-set therefore replaces only the exact state the copy was built
                    // from.
                    uiState = psbvm.uiState;
                    Object obj22 = uiState.getValue();
                    current = obj22;
                    screenState = (PaletteChangeBackgroundActionScreenState) obj22;
                    Intrinsics.f(screenState, "<this>");
                } while (!uiState.c(current, PaletteChangeBackgroundActionScreenState.copy(screenState, null, false, null, false, null, null, false, false, false, false, false, 0L, false, false, false, 393215)));
                // The preference write runs only after the state update has succeeded. apply()
                // queues it without waiting for the disk write to finish.
                SharedPreferences.Editor editor = psbvm.preferences.edit();
                editor.putBoolean("showEditBrushTooltip", false);
                editor.apply();
                return Unit.a;
            }
            case 16:
                ((MultiCaseAction) target).invoke();
                return Unit.a;
            case 17: {
                // Returns the item's index boxed as an Integer, or null when g() returns no item,
                // so callers must handle a null result.
                j3.j_2 item = ((s.x_2) target).g();
                return item != null ? Integer.valueOf(item.getIndex()) : null;
            }
            default: {
                // Every call asks the factory for a limiter for ChatMode.Cyraro and passes it a
                // newly created LifecycleScopeProvider.
                ChatMode chatMode = ChatMode.Cyraro;
                LifecycleScopeProvider lifecycleScopeProvider = new LifecycleScopeProvider();
                return ((RateLimiter.RateLimiterFactory) target).create7(chatMode, lifecycleScopeProvider);
            }
        }
    }
}
