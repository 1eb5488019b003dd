/*
 * Wraps a callback so that invoking it runs the callback only when enabled is true; the callback's
 * own return value is dropped and Unit is always returned.
 */
package login.mobile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean enabled;
    public final Function0 action;

    public ConditionalAction(Function0 function0, boolean z) {
        this.enabled = z;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        if (this.enabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
