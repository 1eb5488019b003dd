/*
 * Supplies an initial value on each invoke(), chosen by kind. Kinds 0 and 2, and any kind from 6
 * up, give a Boolean state starting false. Kind 1 gives a state holding
 * OptionGroup.Choice.INITIAL, kind 3 an int state starting at 0, kind 4 a new empty LinkedHashMap,
 * and kind 5 the VoidResult.INSTANCE singleton.
 */
package app.ui.actions;

import core.VoidResult;

import counters.IntStateFactory;

import functions.Thunk;

import java.util.LinkedHashMap;

import options.OptionGroup;

import runtime.EqualityPolicy;

import state.StateFactory;

public final class MapSupplier implements Thunk {

    public final int kind;

    public MapSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 1: return StateFactory.create(OptionGroup.Choice.INITIAL, EqualityPolicy.DEFAULT);
            case 2: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            case 3: return IntStateFactory.create(0);
            // Insertion-ordered map, new per call so that holders do not share entries.
            case 4: return new LinkedHashMap();
            case 5: return VoidResult.INSTANCE;
            default: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
        }
    }
}
