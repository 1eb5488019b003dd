package app.brush.ui;

import app.compose.SwitchActionRunnable;
import app.compose2.DelayedAction;
import app.ui.actions.ActionBinder;
import app.ui.actions.ActionProxy;
import app.ui3.SafeClickKt;
import app.wrappers.UnitAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped action. Some kinds call it directly and others wrap it in a debounced click
 * first; every kind returns Unit.
 */
public final class WrappedAction implements Function0 {
    public final int kind;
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
                SafeClickKt.debounceClick(new DelayedAction(1, this.action));
                return Unit.INSTANCE;
            case 4:
                SafeClickKt.debounceClick(new UnitAction(4, this.action));
                return Unit.INSTANCE;
            case 5:
                SafeClickKt.debounceClick(new ActionBinder(4, this.action));
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                SafeClickKt.debounceClick(new SwitchActionRunnable(7, this.action));
                return Unit.INSTANCE;
            case 8:
                // The action itself is passed to the debounce, with no extra wrapper.
                SafeClickKt.debounceClick(this.action);
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                SafeClickKt.debounceClick(new ActionProxy(11, this.action));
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
