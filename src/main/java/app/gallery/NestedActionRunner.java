/*
 * A Function0 that routes an action by an index set at construction. Indexes 0, 3, 4 and 7
 * debounce the action inside another wrapper, and every other value calls it at once. All branches
 * return Unit.
 */
package app.gallery;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.wrappers.ActionWrapper;
import app.actions.IndexedActionRunner;
import app.ui.actions.ForwardingAction3;
import app.ui3.SafeClick;

public final class NestedActionRunner implements Function0 {

    /**
     * Values above 11, and negative values, take the default direct call.
     */
    public final int index;

    public final Function0 action;

    public NestedActionRunner(int i, Function0 function0) {
        this.index = i;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // ActionWrapperA with index 0 invokes the action directly, so this debounced path
                // ends in one plain call.
                SafeClick.debounceClick(new ActionWrapperA(0, this.action));
                return Unit.a;
            case 1:
                this.action.invoke();
                return Unit.a;
            case 2:
                this.action.invoke();
                return Unit.a;
            case 3:
                SafeClick.debounceClick(new ActionWrapper(1, this.action));
                return Unit.a;
            case 4:
                SafeClick.debounceClick(new ForwardingAction3(5, this.action));
                return Unit.a;
            case 5:
                this.action.invoke();
                return Unit.a;
            case 6:
                this.action.invoke();
                return Unit.a;
            case 7:
                SafeClick.debounceClick(new IndexedActionRunner(9, this.action));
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
                this.action.invoke();
                return Unit.a;
            default:
                this.action.invoke();
                return Unit.a;
        }
    }
}
