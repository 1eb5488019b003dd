package app.ui.actions;

import functions.Thunk;

import runtime.EqualityPolicy;

import state.StateFactory;

/**
 * Only kind 1 starts true; kind 0 and every other value create a false state.
 */
public final class BooleanSupplier implements Thunk {

    public final int kind;

    public BooleanSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 1: return StateFactory.create(Boolean.TRUE, EqualityPolicy.DEFAULT);
            default: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
        }
    }
}
