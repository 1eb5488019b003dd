package app.ui.actions;

import bottomsheet.SheetPosition;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

import login.LoginStatus;



/**
 * Kinds 0 and 2 both create a false state. Kind 1 creates a sheet state at PartiallyExpanded, 3 a
 * LoginRequired state and 4 an int state of -1. Any other kind returns Unit.INSTANCE, not a
 * state.
 */
public final class StateSupplier implements Function0 {

    public final int kind;

    public StateSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(SheetPosition.PartiallyExpanded, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(LoginStatus.LoginRequired, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 4: return SnapshotIntStateKt.mutableIntStateOf(-1);
            default: return Unit.INSTANCE;
        }
    }
}
