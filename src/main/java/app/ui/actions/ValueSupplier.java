package app.ui.actions;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import presets.PresetState;



/**
 * Kinds 0 and 1 create true and false states, 2 a null state, and any unlisted kind an int state
 * of 0. Kinds 3 to 5 return plain values: Unit.INSTANCE, a new ArrayList, and
 * PresetState.Initial.INSTANCE unwrapped.
 */
public final class ValueSupplier implements Function0 {

    public final int kind;

    public ValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.TRUE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3: return Unit.INSTANCE;
            case 4: return new ArrayList();
            case 5: return PresetState.Initial.INSTANCE;
            default: return SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
