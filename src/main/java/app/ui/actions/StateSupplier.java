/*
 * Supplies an initial value on each invoke(), chosen by kind. Kinds 0 and 2 give a Boolean state
 * starting false. Kind 1 gives a state holding SheetPosition.PartiallyExpanded, kind 3 a state
 * holding LoginStatus.LoginRequired, and kind 4 an int state starting at -1. Any other kind
 * returns VoidResult.INSTANCE instead of a state.
 */
package app.ui.actions;

import bottomsheet.SheetPosition;

import core.VoidResult;

import counters.IntStateFactory;

import functions.Thunk;

import login.LoginStatus;

import runtime.EqualityPolicy;

import state.StateFactory;

public final class StateSupplier implements Thunk {

    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 1: return StateFactory.create(SheetPosition.PartiallyExpanded, EqualityPolicy.DEFAULT);
            case 2: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 3: return StateFactory.create(LoginStatus.LoginRequired, EqualityPolicy.DEFAULT);
            // Starts at -1 rather than 0, so a holder can tell this value apart from the first
            // index.
            case 4: return IntStateFactory.create(-1);
            default: return VoidResult.INSTANCE;
        }
    }
}
