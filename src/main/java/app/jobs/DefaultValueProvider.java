package app.jobs;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Creates the default value chosen by kind, for use as an initial state.
 */
public final class DefaultValueProvider implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kinds 0, 3 and other values create a new MutableState on each call. Kind 1 returns Unit,
        // and kind 2 builds permission states.
        switch (kind) {
            case 0:
                return SnapshotStateKt.mutableStateOf(ResultUiState.PermissionDenied.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return permissions.PermissionStates.create(0);
            case 3:
                return SnapshotStateKt.mutableStateOf(app.palette.editbrush.ExitPolicy.BackConfirmation.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotStateKt.mutableStateOf(changebackground.BackgroundUiState.FileAccessPermissionDenied.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
