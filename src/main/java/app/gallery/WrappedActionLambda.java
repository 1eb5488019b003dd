/*
 * Runs a captured action when invoked, directly for most tags and through SafeClick.debounceClick
 * for tags 3, 4, 6 and 7. Tags 6 and 7 pass the action itself. Tag 3 wraps it in a
 * ForwardingActionLambda with tag 3, and tag 4 wraps it in an ActionInvoker with tag 2. Every
 * other tag, including values past 11, calls action.invoke() right away; the action's result is
 * ignored and Unit returned.
 */
package app.gallery;

import app.melririx.newaudio.ActionInvoker;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps a provided Function0 action with debounce or simple invocation.
 */
public final class WrappedActionLambda implements Function0 {
        public final int tag;
        public final Function0 action;

        public WrappedActionLambda(int tag, Function0 action) {
            this.tag = tag;
            this.action = action;
        }

        @Override
        public Object invoke() {
            switch (tag) {
                case 0:
                    action.invoke();
                    return Unit.INSTANCE;
                case 1:
                    action.invoke();
                    return Unit.INSTANCE;
                case 2:
                    action.invoke();
                    return Unit.INSTANCE;
                case 3:
                    // ForwardingActionLambda with tag 3 calls the action directly, so the wrapper
                    // adds no further SafeClick step of its own.
                    SafeClick.debounceClick(new ForwardingActionLambda(3, action));
                    return Unit.INSTANCE;
                case 4:
                    SafeClick.debounceClick(new ActionInvoker(2, action));
                    return Unit.INSTANCE;
                case 5:
                    action.invoke();
                    return Unit.INSTANCE;
                case 6:
                    SafeClick.debounceClick(action);
                    return Unit.INSTANCE;
                case 7:
                    SafeClick.debounceClick(action);
                    return Unit.INSTANCE;
                case 8:
                    action.invoke();
                    return Unit.INSTANCE;
                case 9:
                    action.invoke();
                    return Unit.INSTANCE;
                case 10:
                    action.invoke();
                    return Unit.INSTANCE;
                case 11:
                    action.invoke();
                    return Unit.INSTANCE;
                default:
                    action.invoke();
                    return Unit.INSTANCE;
            }
        }
    }
