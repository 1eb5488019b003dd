package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import queued.QueuedAction;
import app.ui3.SafeClickKt;
import app.brush.ui.WrappedAction;
import wrapped.WrappedActionRelay;
import wrappers.ActionRelay;
import wrappers.SecondaryActionWrapper;
import app.gallery.WrappedActionLambda;

/**
 * Direct or debounced invocation by kind; wrapper classes get their own kind numbers, which must
 * match what those classes expect.
 */
public final class ForwardingAction3 implements Function0 {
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
                SafeClickKt.debounceClick(new ActionRelay(0, this.action));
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
                // The action is wrapped, and the wrapper is what goes through the debounce guard.
                SafeClickKt.debounceClick(new PendingActionWrapper(10, this.action));
                return Unit.INSTANCE;
            case 9:
                SafeClickKt.debounceClick(new WrappedAction(12, this.action));
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                SafeClickKt.debounceClick(new QueuedAction(10, this.action));
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                SafeClickKt.debounceClick(this.action);
                return Unit.INSTANCE;
            case 14:
                SafeClickKt.debounceClick(new WrappedActionLambda(10, this.action));
                return Unit.INSTANCE;
            case 15:
                SafeClickKt.debounceClick(new WrappedActionRelay(13, this.action));
                return Unit.INSTANCE;
            case 16:
                SafeClickKt.debounceClick(new SecondaryActionWrapper(15, this.action));
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
