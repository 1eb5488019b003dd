/*
 * Supplies an initial value chosen by kind. Most kinds return a new mutable state seeded with a
 * starting UI state; kind 1 returns Unit and kind 2 returns a permission-state object. Each call
 * builds a new object rather than reusing one.
 */
package app.jobs;

import holders.StateFactory;

import runtime.StatePolicy;

public final class DefaultValueProvider implements functions.Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return StateFactory.mutableStateOf(ResultUiState.PermissionDenied.INSTANCE, StatePolicy.INSTANCE);
            case 1:
                return base.Unit.INSTANCE;
            case 2:
                return permissions.PermissionStates.create(0);
            case 3:
                return StateFactory.mutableStateOf(app.palette.editbrush.ExitPolicy.BackConfirmation.INSTANCE, StatePolicy.INSTANCE);
            // Kind 4 and any other unmatched kind fall here.
            default:
                return StateFactory.mutableStateOf(changebackground.BackgroundUiState.FileAccessPermissionDenied.INSTANCE, StatePolicy.INSTANCE);
        }
    }
}
