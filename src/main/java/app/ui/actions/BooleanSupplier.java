/*
 * Produces a new Compose MutableState holding a Boolean each time invoke() is called, using
 * structural equality. Kind 1 starts it at true; kind 0 and any other value start it at false.
 */
package app.ui.actions;

import kotlin.jvm.functions.Function0;



public final class BooleanSupplier implements Function0 {

    public final int kind;

    public BooleanSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // A new state object is created per call, so two invocations never share a state.
            case 0: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
