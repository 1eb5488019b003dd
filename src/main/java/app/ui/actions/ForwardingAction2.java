/*
 * Holds one Function0 and, per kind, either invokes it right away or hands it to
 * SafeClick.debounceClick, sometimes inside a wrapper object built with its own kind value. Every
 * branch returns Unit, and no result of the action is kept. Two branches wrap it in
 * ForwardingAction3 with kinds 7 and 12, both of which call the action directly, so those debounce
 * a plain call.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui3.SafeClick;
import app.brush.ui.WrappedAction;
import wrappers.ActionWrapperLambda;
import wrappers.SecondaryActionWrapper;
import app.gallery.WrappedActionLambda;

public final class ForwardingAction2 implements Function0 {
    /**
     * Chooses the branch; 19 and any value outside 0 to 18 take the default, which debounces a
     * WrappedActionLambda.
     */
    public final int kind;

    /**
     * The wrapped callback; its return value is discarded in every branch.
     */
    public final Function0 action;

    public ForwardingAction2(int kind, Function0 function0) {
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
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                SafeClick.debounceClick(new ActionWrapperLambda(1, this.action));
                return Unit.INSTANCE;
            case 3:
                SafeClick.debounceClick(new WrappedAction(1, this.action));
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            case 6:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 7:
                // ForwardingAction3 kind 7 just calls action, so the wrapper adds one level of
                // indirection before the debounced call.
                SafeClick.debounceClick(new ForwardingAction3(7, this.action));
                return Unit.INSTANCE;
            case 8:
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 11:
                SafeClick.debounceClick(new ActionWrapperLambda(8, this.action));
                return Unit.INSTANCE;
            case 12:
                SafeClick.debounceClick(new SecondaryActionWrapper(9, this.action));
                return Unit.INSTANCE;
            case 13:
                this.action.invoke();
                return Unit.INSTANCE;
            case 14:
                SafeClick.debounceClick(new ActionWrapperAll(10, this.action));
                return Unit.INSTANCE;
            case 15:
                SafeClick.debounceClick(new ForwardingAction3(12, this.action));
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 18:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            default:
                SafeClick.debounceClick(new WrappedActionLambda(11, this.action));
                return Unit.INSTANCE;
        }
    }
}
