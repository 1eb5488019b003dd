/*
 * Supplies an initial value on each invoke(), chosen by kind. Kind 0 gives a Boolean state
 * starting true, kind 1 one starting false, kind 2 a state holding null, kind 3
 * VoidResult.INSTANCE, kind 4 a new ArrayList, and kind 5 PresetState.Initial.INSTANCE. Any other
 * kind gives an int state at 0.
 */
package app.ui.actions;

import core.VoidResult;

import counters.IntStateFactory;

import functions.Thunk;

import java.util.ArrayList;

import presets.PresetState;

import runtime.EqualityPolicy;

import state.StateFactory;

public final class ValueSupplier implements Thunk {

    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateFactory.create(Boolean.TRUE, EqualityPolicy.DEFAULT);
            case 1: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 2: return StateFactory.create(null, EqualityPolicy.DEFAULT);
            case 3: return VoidResult.INSTANCE;
            case 4: return new ArrayList();
            // Returned bare, not wrapped in a state, unlike the neighbouring kinds.
            case 5: return PresetState.Initial.INSTANCE;
            default: return IntStateFactory.create(0);
        }
    }
}
