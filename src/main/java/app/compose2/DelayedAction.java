/*
 * Wraps a single Function0 and handles it by kind. Kinds 1 to 4 and 7 invoke it directly. Kinds 0,
 * 5, 6, 8, 9, 10 and any other value wrap it in another action type with a fixed code and pass
 * that to SafeClick.debounceClick. The wrapper class and code differ per kind, so changing a kind
 * changes which wrapper receives the action.
 */
package app.compose2;

import app.compose.SwitchActionRunnable;
import app.gallery.ActionWrapperA;
import app.ui.actions.ForwardingAction;
import app.ui.actions.ForwardingAction2;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public DelayedAction(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 9 both use ForwardingAction2, with codes 1 and 13 respectively.
                SafeClick.debounceClick(new ForwardingAction2(1, this.action));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                // Kinds 5, 6 and the default all use ForwardingAction, with codes 5, 7 and 10.
                SafeClick.debounceClick(new ForwardingAction(5, this.action));
                return Unit.INSTANCE;
            case 6:
                SafeClick.debounceClick(new ForwardingAction(7, this.action));
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                SafeClick.debounceClick(new ActionWrapperA(8, this.action));
                return Unit.INSTANCE;
            case 9:
                SafeClick.debounceClick(new ForwardingAction2(13, this.action));
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(new SwitchActionRunnable(9, this.action));
                return Unit.INSTANCE;
            // Every kind above 10 or below 0 lands here.
            default:
                SafeClick.debounceClick(new ForwardingAction(10, this.action));
                return Unit.INSTANCE;
        }
    }
}
