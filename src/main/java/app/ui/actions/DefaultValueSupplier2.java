/*
 * Supplies an initial value on each invoke(), chosen by kind. Kind 0 gives a state holding null,
 * kind 1 a float holder at 0, kind 2 a state holding ScreenEvent.Initial, kind 3 a state holding
 * false, and any other kind a new empty ArrayList. States are made with StateFactory under
 * EqualityPolicy.DEFAULT.
 */
package app.ui.actions;

import events.ScreenEvent;

import functions.Thunk;

import java.util.ArrayList;

import runtime.EqualityPolicy;

import state.StateFactory;

import units.FloatValues;

public final class DefaultValueSupplier2 implements Thunk {

    public final int kind;

    public DefaultValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return StateFactory.create(null, EqualityPolicy.DEFAULT);
            case 1: return FloatValues.create(0.0f);
            case 2: return StateFactory.create(ScreenEvent.Initial.INSTANCE, EqualityPolicy.DEFAULT);
            case 3: return StateFactory.create(Boolean.FALSE, EqualityPolicy.DEFAULT);
            // A fresh list per call, so callers never share one mutable list.
            default: return new ArrayList();
        }
    }
}
