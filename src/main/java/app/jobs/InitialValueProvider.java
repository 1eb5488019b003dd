package app.jobs;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Supplies the initial value chosen by kind; each state-creating branch makes a new instance on
 * every call.
 */
public final class InitialValueProvider implements kotlin.jvm.functions.Function0 {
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
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 2:
                return SnapshotStateKt.mutableStateOf(app.conversation.ui.SheetState.NoSheet.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                // Any other kind starts with a null value, so readers must handle null.
                return SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
