/*
 * Runs a captured action when invoked, either directly or through SafeClick.debounceClick. Tags 9
 * and 11 hand the action itself to debounceClick. Tag 5 first wraps it in a ScopedActionRouter
 * with tag 5, and tag 13 first wraps it in a DeferredActionRouter with tag 9. All other tags,
 * including values outside 0 to 13, call action.invoke() at once. The action's result is dropped
 * and Unit is returned.
 */
package app.gallery;

import app.ui.actions.DeferredActionRouter;
import app.ui.actions.ScopedActionRouter;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Forwards a provided Function0 action with debounce or simple invocation.
 */
public final class ForwardingActionLambda implements Function0 {
        public final int tag;
        public final Function0 action;

        public ForwardingActionLambda(int tag, Function0 action) {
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
                    action.invoke();
                    return Unit.INSTANCE;
                case 4:
                    action.invoke();
                    return Unit.INSTANCE;
                case 5:
                    // The router gets tag 5 and the same action; what it then does with them is
                    // decided inside ScopedActionRouter.
                    SafeClick.debounceClick(new ScopedActionRouter(5, action));
                    return Unit.INSTANCE;
                case 6:
                    action.invoke();
                    return Unit.INSTANCE;
                case 7:
                    action.invoke();
                    return Unit.INSTANCE;
                case 8:
                    action.invoke();
                    return Unit.INSTANCE;
                case 9:
                    SafeClick.debounceClick(action);
                    return Unit.INSTANCE;
                case 10:
                    action.invoke();
                    return Unit.INSTANCE;
                case 11:
                    SafeClick.debounceClick(action);
                    return Unit.INSTANCE;
                case 12:
                    action.invoke();
                    return Unit.INSTANCE;
                case 13:
                    // The router's tag is 9 while this branch is 13; each class switches on its
                    // own tag, so the numbers need not line up.
                    SafeClick.debounceClick(new DeferredActionRouter(9, action));
                    return Unit.INSTANCE;
                default:
                    action.invoke();
                    return Unit.INSTANCE;
            }
        }
    }
