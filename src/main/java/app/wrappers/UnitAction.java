/*
 * Wraps a zero-argument action and, by kind, either calls it directly or hands something to
 * SafeClick.debounceClick; every kind returns Unit.INSTANCE. Kinds 3, 10, 14 and 17 pass the raw
 * action, and kinds 0, 2, 5, 8, 13 and 15 pass a new wrapper around it. Every other kind,
 * including those above 18, calls the action at once.
 */
package app.wrappers;

import app.brush.ui.WrappedAction;

import app.gallery.ActionWrapperB;
import app.gallery.ForwardingActionLambda;

import app.exitdialog.ExitDialogAction;

import app.ui3.SafeClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitAction implements Function0 {
    public final int kind;
    public final Function0 action;

    public UnitAction(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The constructors of WrappedAction, ActionWrapperB, ForwardingActionLambda and
                // ExitDialogAction each receive a fixed integer that is passed unchanged and does
                // not depend on this object's kind.
                SafeClick.debounceClick(new WrappedAction(1, this.action));
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                SafeClick.debounceClick(new ActionWrapperB(3, this.action));
                return Unit.INSTANCE;
            case 3:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                SafeClick.debounceClick(new ForwardingActionLambda(4, this.action));
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                SafeClick.debounceClick(new ExitDialogAction(4, this.action));
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                SafeClick.debounceClick(new ExitDialogAction(7, this.action));
                return Unit.INSTANCE;
            case 14:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 15:
                // Kind 15 wraps the action in a UnitAction of kind 16, which only calls the action
                // directly. Wrapping with kind 15 again would hand yet another wrapper to
                // debounceClick each time the inner one ran, and the action would never be
                // reached.
                SafeClick.debounceClick(new UnitAction(16, this.action));
                return Unit.INSTANCE;
            case 16:
                this.action.invoke();
                return Unit.INSTANCE;
            case 17:
                SafeClick.debounceClick(this.action);
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
