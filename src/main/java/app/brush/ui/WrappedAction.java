/*
 * Wraps one Function0 and, depending on kind, either calls it at once or passes it to
 * SafeClick.debounceClick, sometimes inside another wrapper class. The wrapped action's own return
 * value is never passed on, because invoke always returns Unit.
 */
package app.brush.ui;

import app.compose.SwitchActionRunnable;
import app.compose2.DelayedAction;
import app.ui.actions.ActionBinder;
import app.ui.actions.ActionProxy;
import app.ui3.SafeClick;
import app.wrappers.UnitAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class WrappedAction implements Function0 {
    public final int kind;
    /**
     * Called directly for kinds 0, 1, 2, 6, 9, 10, 12 and any value outside 0 to 12. For kinds 3,
     * 4, 5, 7 and 11 it is wrapped before debouncing, and for kind 8 it is debounced unwrapped.
     */
    public final Function0 action;

    public WrappedAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                SafeClick.debounceClick(new DelayedAction(1, this.action));
                return Unit.INSTANCE;
            case 4:
                SafeClick.debounceClick(new UnitAction(4, this.action));
                return Unit.INSTANCE;
            case 5:
                SafeClick.debounceClick(new ActionBinder(4, this.action));
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                SafeClick.debounceClick(new SwitchActionRunnable(7, this.action));
                return Unit.INSTANCE;
            case 8:
                // Kind 8 hands the Function0 straight to debounceClick, with no adapter in
                // between.
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                SafeClick.debounceClick(new ActionProxy(11, this.action));
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
