/*
 * Wraps a NavigationAction as a no-argument Function0; invoking it runs the action and returns
 * Unit.a.
 */
package app.sections;

import app.navigation2.NavigationAction;
import Za.Unit;
import nb.Function0;

public final class ActionInvoker implements Function0 {

    public final int variant;

    public final NavigationAction action;

    public ActionInvoker(NavigationAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every variant value runs the action in the same way.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.a;
            default:
                this.action.invoke();
                return Unit.a;
        }
    }
}
