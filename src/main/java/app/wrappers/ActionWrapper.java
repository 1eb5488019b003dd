/*
 * Adapts a no-argument action to Function0 and picks, by kind, how it runs when invoked. Kinds 4,
 * 9, 10 and 11 wrap the action in another object and pass that object to SafeClick.debounceClick
 * instead of running the action here. Every other kind, including values outside 0 to 12, calls
 * the action directly, and invoke always returns Unit.INSTANCE.
 */
package app.wrappers;

import app.ui.actions.ActionWrapperA;
import app.ui.actions.ActionWrapperC;

import app.gallery.ForwardingActionLambda;

import app.ui3.SafeClick;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionWrapper implements Function0 {
    public final int kind;
    /**
     * Direct-call kinds dereference this on invoke, so a null action throws NullPointerException
     * there.
     */
    public final Function0 action;

    public ActionWrapper(int i, Function0 function0) {
        this.kind = i;
        this.action = function0;
    }

    @Override // Function0
    public final Object invoke() {
        // Each wrapper constructor receives its own fixed integer (6, 12, 8 or 12) alongside the
        // action; those numbers go to the wrapper unchanged and do not depend on this object's
        // kind.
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
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                SafeClick.debounceClick(new ForwardingActionLambda(6, this.action));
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
                this.action.invoke();
                return Unit.INSTANCE;
            case 9:
                SafeClick.debounceClick(new ForwardingActionLambda(12, this.action));
                return Unit.INSTANCE;
            case 10:
                SafeClick.debounceClick(new ActionWrapperC(8, this.action));
                return Unit.INSTANCE;
            case 11:
                SafeClick.debounceClick(new ActionWrapperA(12, this.action));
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
