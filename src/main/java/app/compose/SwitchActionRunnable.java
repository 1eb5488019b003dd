/*
 * Runs a stored action on invoke, chosen by kind. Kinds 0, 2, 4, 6, 7, 9, 10 and 11 call the
 * action at once. Kinds 1, 3, 5 and 8 wrap it in a forwarding action and pass the wrapper to
 * SafeClick.debounceClick. Any other kind passes the action itself to debounceClick. Every path
 * returns Unit.
 */
package app.compose;

import app.ui.actions.ForwardingAction;
import app.ui.actions.ForwardingAction3;

import lang.Unit;

import app.ui3.SafeClick;

import functions.Function0;

/**
 * Runs the wrapped action either directly or through the debounced click helper,
 * depending on the kind.
 */
public final class SwitchActionRunnable implements Function0 {
    public final int kind;
    public final Function0 action;

    public SwitchActionRunnable(int n, Function0 function0) {
        this.kind = n;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                // The wrapper kinds do not always match this class's kind: kinds 1 and 3 keep
                // their numbers, kind 8 uses ForwardingAction3 with 10, and kind 5 uses
                // ForwardingAction with 6.
                SafeClick.debounceClick(new ForwardingAction3(1, this.action));
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                SafeClick.debounceClick(new ForwardingAction3(3, this.action));
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                SafeClick.debounceClick(new ForwardingAction(6, this.action));
                return Unit.INSTANCE;
            case 6:
                this.action.invoke();
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                SafeClick.debounceClick(new ForwardingAction3(10, this.action));
                return Unit.INSTANCE;
            case 9:
                this.action.invoke();
                return Unit.INSTANCE;
            case 10:
                this.action.invoke();
                return Unit.INSTANCE;
            case 11:
                this.action.invoke();
                return Unit.INSTANCE;
        }
        // Reached for kinds above 11 or negative kinds; no wrapper is added on this path.
        SafeClick.debounceClick(this.action);
        return Unit.INSTANCE;
    }
}
