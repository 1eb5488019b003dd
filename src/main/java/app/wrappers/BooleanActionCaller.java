/*
 * Turns a one-argument callback into a no-argument action that, for every kind, calls the callback
 * with Boolean.TRUE and returns Unit.INSTANCE.
 */
package app.wrappers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanActionCaller implements Function0 {
    public final int kind;
    /**
     * Receives the boxed Boolean.TRUE on each call, so it must accept a Boolean argument.
     */
    public final Function1 callback;

    public BooleanActionCaller(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
