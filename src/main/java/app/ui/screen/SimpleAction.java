package app.ui.screen;

import timber.log.Timber;

import app.state3.q1_2;
import app.state3.s1_2;

import Za.Unit;

/**
 * No-argument action that returns a value or performs a side effect selected by kind.
 */
public final class SimpleAction implements nb.Function0 {
    public final int kind;

    public SimpleAction(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final s1_2 policy = s1_2.a;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 5 call H7.b_2.b0 with the same policy, s1_2.a. Kind 0 passes
                // BackConfirm as the start value and kind 5 passes an empty string.
                return H7.b_2.b0(L.RecorderDialog.BackConfirm, policy);
            case 1:
                // Kind 1 only logs "clicked" through Timber. Kind 2 and any kind above 5 do
                // nothing and return Unit.a.
                Timber.a.f("clicked");
                return Unit.a;
            case 2:
                return Unit.a;
            case 3:
                return E2.j_2.m(0);
            case 4:
            {
                final q1_2 local = k6.n_2.a;
                return k6.d_2.a;
            }
            case 5:
                return H7.b_2.b0("", policy);
            default:
                return Unit.a;
        }
    }
}
