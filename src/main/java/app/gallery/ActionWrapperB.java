/*
 * A Function0 that maps an index fixed at construction to either a direct or a debounced call of
 * the wrapped action. Indexes 0, 3, 7, 8, 9, 10, 14 and 15 call the action now. Indexes 5, 6 and
 * any other unlisted value debounce the action itself. Indexes 1, 2, 4, 11, 12 and 13 debounce a
 * new wrapper that carries a second index. Every branch returns Unit.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.wrappers.ActionWrapper;
import app.ui.download.DelegateInvoker;
import app.ui3.SafeClick;

public final class ActionWrapperB implements Function0 {
    /**
     * Selects the branch in invoke. Negative values also reach the default, which debounces the
     * action.
     */
    public final int index;

    public final Function0 action;

    public ActionWrapperB(int i, Function0 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                this.action.invoke();
                return Unit.a;
            case 1:
                SafeClick.debounceClick(new WrappedActionLambda(1, this.action));
                return Unit.a;
            case 2:
                SafeClick.debounceClick(new WrappedActionLambda(2, this.action));
                return Unit.a;
            case 3:
                this.action.invoke();
                return Unit.a;
            case 4:
                SafeClick.debounceClick(new ActionWrapper(2, this.action));
                return Unit.a;
            case 5:
                // Cases 5 and 6 and the default give SafeClick the action unwrapped, so the
                // debounced call runs it with no further dispatch.
                SafeClick.debounceClick(this.action);
                return Unit.a;
            case 6:
                SafeClick.debounceClick(this.action);
                return Unit.a;
            case 7:
                this.action.invoke();
                return Unit.a;
            case 8:
                this.action.invoke();
                return Unit.a;
            case 9:
                this.action.invoke();
                return Unit.a;
            case 10:
                this.action.invoke();
                return Unit.a;
            case 11:
                // Cases 4, 11 and 13 reuse ActionWrapper with indexes 2, 8 and 12. That number
                // decides which ActionWrapper branch runs after the debounce.
                SafeClick.debounceClick(new ActionWrapper(8, this.action));
                return Unit.a;
            case 12:
                SafeClick.debounceClick(new DelegateInvoker(11, this.action));
                return Unit.a;
            case 13:
                SafeClick.debounceClick(new ActionWrapper(12, this.action));
                return Unit.a;
            case 14:
                this.action.invoke();
                return Unit.a;
            case 15:
                this.action.invoke();
                return Unit.a;
            default:
                SafeClick.debounceClick(this.action);
                return Unit.a;
        }
    }
}
