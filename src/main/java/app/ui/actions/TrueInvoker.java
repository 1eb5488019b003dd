/*
 * Wraps a one-argument listener as a zero-argument callback that passes true to it; both branches
 * run the same code, so kind does not change what happens.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TrueInvoker implements Function0 {
    public final int kind;
    public final Function1 listener;

    public TrueInvoker(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override // Function0
    public final Object invoke() {
        int i = this.kind;
        Function1 function1 = this.listener;
        switch (i) {
            case 0:
                // The listener's own return value is dropped and Unit is returned instead.
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
