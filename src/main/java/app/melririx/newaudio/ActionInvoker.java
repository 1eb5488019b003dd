/*
 * Adapts a stored callback into a click handler whose behaviour depends on an integer kind. Most
 * kinds hand the callback to SafeClick.debounceClick, often wrapped in a router object first,
 * while two kinds run it directly. Every path returns Unit.INSTANCE.
 */
package app.melririx.newaudio;

import app.ui.actions.NavActionRouter;
import app.ui.actions.ReleaseActionRouter;
import app.ui.actions.ScopedActionRouter;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionInvoker(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kinds 2 and 5 skip debouncing and call the action synchronously, and kind 4 debounces
        // the bare action. Any kind outside 0 to 6, negatives included, falls to the default
        // ScopedActionRouter branch, so kind 9 takes that branch rather than failing.
        switch (kind) {
            case 0:
                SafeClick.debounceClick(new NavActionRouter(2, action));
                return Unit.INSTANCE;
            case 1:
                SafeClick.debounceClick(new NavActionRouter(6, action));
                return Unit.INSTANCE;
            case 2:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 3:
                SafeClick.debounceClick(new ReleaseActionRouter(8, action));
                return Unit.INSTANCE;
            case 4:
                SafeClick.debounceClick(action);
                return Unit.INSTANCE;
            case 5:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 6:
                SafeClick.debounceClick(new ScopedActionRouter(12, action));
                return Unit.INSTANCE;
            default:
                SafeClick.debounceClick(new ScopedActionRouter(13, action));
                return Unit.INSTANCE;
        }
    }
}
