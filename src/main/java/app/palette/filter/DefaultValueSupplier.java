/*
 * Supplies an initial value chosen by kind: a snapshot state, an int state, Unit, or a coroutine
 * scope on the main dispatcher.
 */
package app.palette.filter;

import androidx.compose.runtime.SnapshotMutationPolicy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The structural equality policy is created on every call, even for kinds that return
        // Unit, an int state or a scope.
        SnapshotMutationPolicy equalityPolicy = androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();
        switch (this.kind) {
            case 0:
                // Starts at BeforeRequesting and compares new values structurally.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ScreenState.BeforeRequesting, equalityPolicy);
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Kinds 2 and 4 both give a new int state starting at 0.
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 3:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
            case 4:
                return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0);
            case 5:
                return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain());
            default:
                // Kind 3 and every kind above 5 give a false Boolean state.
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, equalityPolicy);
        }
    }
}
