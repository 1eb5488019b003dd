/*
 * Holds one Function0 and, depending on kind, either calls it at once or passes it to
 * SafeClick.debounceClick. Kind 13 passes the action directly, while the other debounced kinds
 * pass it inside a wrapper carrying its own kind number. All branches return Unit, discarding
 * whatever the action returns. Kinds 7 and 12 are the direct-call targets used by
 * ForwardingAction2 when it wraps an action in this class.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import queued.QueuedAction;
import app.ui3.SafeClick;
import app.brush.ui.WrappedAction;
import wrapped.WrappedActionRelay;
import wrappers.ActionRelay;
import wrappers.SecondaryActionWrapper;
import app.gallery.WrappedActionLambda;

public final class ForwardingAction3 implements Function0 {
    /**
     * Selects the branch; 17 and above, or a negative value, reach the default, which calls the
     * action directly like kinds 0, 1, 3 to 7, 10 and 12.
     */
    public final int kind;

    public final Function0 action;

    public ForwardingAction3(int kind, Function0 function0) {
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
                SafeClick.debounceClick(new ActionRelay(0, this.action));
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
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
                SafeClick.debounceClick(new PendingActionWrapper(10, this.action));
                return Unit.INSTANCE;
            case 9:
                SafeClick.debounceClick(new WrappedAction(12, this.action));
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                SafeClick.debounceClick(new QueuedAction(10, this.action));
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                // The only branch here that debounces the action itself without a wrapper.
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 14:
                SafeClick.debounceClick(new WrappedActionLambda(10, this.action));
                return Unit.INSTANCE;
            case 15:
                SafeClick.debounceClick(new WrappedActionRelay(13, this.action));
                return Unit.INSTANCE;
            case 16:
                SafeClick.debounceClick(new SecondaryActionWrapper(15, this.action));
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
