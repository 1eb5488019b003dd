/*
 * Wraps another Function0 and decides by kind how it runs: some kinds call it at once, others pass
 * it, bare or inside another wrapper, to SafeClick.debounceClick, and the default branch formats
 * its numeric result.
 */
package app.ui.actions;

import format.NumberFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui3.SafeClick;
import wrappers.ActionWrapperLambda;

public final class ForwardingAction implements Function0 {
    public final int kind;

    public final Function0 action;

    public ForwardingAction(int kind, Function0 function0) {
        this.kind = kind;

        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 2:
                SafeClick.debounceClick(new ActionWrapperLambda(2, this.action));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                // Kind 9 of ForwardingAction2 calls the action directly, so this debounces a plain
                // call of action.
                SafeClick.debounceClick(new ForwardingAction2(9, this.action));
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                SafeClick.debounceClick(new LocalActionWrapper(7, this.action));
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                // Here the action must return a Number, or a ClassCastException follows; its int
                // value is formatted, so an action yielding 3.7 is formatted as 3 because intValue
                // truncates.
                return NumberFormatter.format(((Number) this.action.invoke()).intValue());
        }
    }
}
