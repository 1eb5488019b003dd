/*
 * Produces a fresh initial value on each call, picked by kind. Kind 0 gives a CursorColumns built
 * from 100.0F. Kinds 1 and 2 give mutable states seeded with false and NoSheet, and every other
 * kind a mutable state seeded with null.
 */
package app.jobs;

import holders.StateFactory;

import runtime.StatePolicy;

public final class InitialValueProvider implements functions.Function0 {
    public final int kind;

    public InitialValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return geometry.CursorColumns.create(100.0F);
            case 1:
                return StateFactory.mutableStateOf(Boolean.FALSE, StatePolicy.INSTANCE);
            case 2:
                return StateFactory.mutableStateOf(app.conversation.ui.SheetState.NoSheet.INSTANCE, StatePolicy.INSTANCE);
            default:
                return StateFactory.mutableStateOf(null, StatePolicy.INSTANCE);
        }
    }
}
