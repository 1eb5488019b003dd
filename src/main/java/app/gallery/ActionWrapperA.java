/*
 * A Function0 that either runs a wrapped action now or debounces it, according to an index chosen
 * at construction. Indexes 0, 5, 6, 8, 9, 11, 13, 15 and any other unlisted value call the action
 * directly. Index 12 hands the action itself to SafeClick.debounceClick. Indexes 1, 2, 3, 4, 7, 10
 * and 14 first wrap it in another Function0 with its own index, then debounce that wrapper. Every
 * branch returns Unit, so callers never receive the action's own result.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.wrappers.ActionWrapper;
import app.ui.actions.ActionWrapperRouter;
import app.ui.actions.NavActionRouter;
import app.ui.actions.ReleaseActionRouter;
import app.ui3.SafeClick;

public final class ActionWrapperA implements Function0 {

    /**
     * Selects the branch in invoke. Negative values and values above 15 behave like the plain
     * direct call.
     */
    public final int index;

    /**
     * The action that each branch either runs at once or hands on for debouncing.
     */
    public final Function0 action;

    public ActionWrapperA(int i, Function0 function0) {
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
                // Cases 1 and 2 differ only in the index given to ForwardingActionLambda, so that
                // wrapper decides what runs once the debounced click fires.
                SafeClick.debounceClick(new ForwardingActionLambda(1, this.action));
                return Unit.a;
            case 2:
                SafeClick.debounceClick(new ForwardingActionLambda(2, this.action));
                return Unit.a;
            case 3:
                SafeClick.debounceClick(new NavActionRouter(8, this.action));
                return Unit.a;
            case 4:
                SafeClick.debounceClick(new ActionWrapper(3, this.action));
                return Unit.a;
            case 5:
                this.action.invoke();
                return Unit.a;
            case 6:
                this.action.invoke();
                return Unit.a;
            case 7:
                SafeClick.debounceClick(new ActionWrapperRouter(6, this.action));
                return Unit.a;
            case 8:
                this.action.invoke();
                return Unit.a;
            case 9:
                this.action.invoke();
                return Unit.a;
            case 10:
                SafeClick.debounceClick(new ReleaseActionRouter(14, this.action));
                return Unit.a;
            case 11:
                this.action.invoke();
                return Unit.a;
            case 12:
                SafeClick.debounceClick(this.action);
                return Unit.a;
            case 13:
                this.action.invoke();
                return Unit.a;
            case 14:
                // ActionWrapperB with index 14 takes its own direct-call branch, so this debounced
                // path ends in a single plain invoke of the action.
                SafeClick.debounceClick(new ActionWrapperB(14, this.action));
                return Unit.a;
            case 15:
                this.action.invoke();
                return Unit.a;
            default:
                this.action.invoke();
                return Unit.a;
        }
    }
}
