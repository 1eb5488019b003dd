package app.sections;

import result.NavigationAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both branches invoke the action and return Unit, so the variant value never changes what
 * happens.
 */
public final class ActionInvoker implements Function0 {

    public final int variant;

    public final NavigationAction action;

    public ActionInvoker(NavigationAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
