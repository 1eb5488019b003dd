/*
 * Runs one of thirteen deferred actions, chosen by the integer kind, against a single target whose
 * runtime type depends on that kind. Most branches call the target's own invoke, pass it to
 * SafeClick.debounceClick, or launch a coroutine, and then return the shared Za.z_2.a value. Kinds
 * 5, 9 and 11 instead return an object they build or read. The kind and target are fixed at
 * construction, so each instance always takes the same branch.
 */
package app.home;

import android.app.ActivityManager;
import android.content.Context;

import app.archive.TalravioSearchViewModel;
import app.brush.ui.ActionSwitch;
import app.brush.ui.DispatchAction;
import app.compose5.DialogCallback;
import app.grid.StateDispatchAction;
import app.melririx.newaudio.ActionTask;
import app.tasks.DeferredTaskLambda;
import app.ui.actions.PermissionAndDownloadAction;
import app.ui.screen2.CancelCoroutine;
import app.ui.screen2.PaletteStylizationViewModel;
import app.ui3.SafeClick;

import archive.detail.GeneralActionInvoker;

/**
 * The constructor checks nothing. A target whose class does not match the cast for its kind fails
 * with ClassCastException only when invoke runs. Any kind outside 0 to 11 takes the default
 * branch.
 */
public final class DeferredAction implements nb.a_2 {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((CheckUpdateAction) this.target).invoke();
                return Za.z_2.a;

            case 1:
                ((DispatchAction) this.target).invoke();
                return Za.z_2.a;

            case 2:
                // getClass() on the next line throws NullPointerException if the view model's
                // query state is null, so l is never reached with a null receiver.
                Ib.h0_2 queryState = ((TalravioSearchViewModel) this.target).queryState;
                queryState.getClass();
                queryState.l(null, "");
                return Za.z_2.a;

            case 3:
                ((GeneralActionInvoker) this.target).invoke();
                return Za.z_2.a;

            case 4:
                PaletteStylizationViewModel paletteStylizationViewModel = (PaletteStylizationViewModel) this.target;
                // Hands a new CancelCoroutine bound to the view model to Fb.e_2.c, using the value
                // androidx.lifecycle.S_2.a returns for that same view model.
                Fb.e_2.c(androidx.lifecycle.S_2.a(paletteStylizationViewModel), null, null, new CancelCoroutine(paletteStylizationViewModel, null), 3);
                return Za.z_2.a;

            case 5:
                // The fraction starts at 0.2 and drops to 0.15 when ActivityManager reports a
                // low-RAM device. It is paired with the context in s6.b_2 and stored in the
                // builder, and builder.a() produces the return value.
                s6.c_2.a_2 builder = new s6.c_2.a_2();
                Context context = ((j6.i_2.a_2) this.target).a;
                // Low-RAM devices get a smaller share of memory.
                double d = 0.2d;
                // An exception from the service lookup or from ob.l_2.c is swallowed by the empty
                // catch, which leaves the fraction at 0.2.
                try {
                    Object service = M4.a_2.b_2.b(context, ActivityManager.class);
                    ob.l_2.c(service);
                    if (((ActivityManager) service).isLowRamDevice()) {
                        d = 0.15d;
                    }
                } catch (Exception e) {
                }
                // Both fractions this branch can hold pass the check: 0.15 and 0.2 are each at
                // least 0.0 and not above 1.0.
                if (!(0.0d <= d) || d > 1.0d) {
                    throw new IllegalArgumentException("percent must be in the range [0.0, 1.0].");
                }
                builder.a = new s6.b_2(d, context);
                return builder.a();

            case 6:
                ((DialogCallback) this.target).invoke();
                return Za.z_2.a;

            case 7:
                ((StateDispatchAction) this.target).invoke();
                return Za.z_2.a;

            case 8:
                // Kind 8 wraps its ActionTask in a DeferredTaskLambda of kind 18 before
                // debouncing, whereas the default branch passes its PermissionAndDownloadAction to
                // debounceClick directly.
                DeferredTaskLambda deferredTask = new DeferredTaskLambda(18, (ActionTask) this.target);
                SafeClick.debounceClick(deferredTask);
                return Za.z_2.a;

            case 9:
                return ((s.x_2) this.target).a.i.b();

            case 10:
                ((ActionSwitch) this.target).invoke();
                return Za.z_2.a;

            case 11:
                return new w6.c_2((S9.c_2) this.target);

            default:
                SafeClick.debounceClick((PermissionAndDownloadAction) this.target);
                return Za.z_2.a;
        }
    }
}
