package app.ui.actions;

import kotlin.Unit;

import androidx.compose.runtime.SnapshotIntStateKt;

import kotlin.jvm.functions.Function0;

import java.util.LinkedHashMap;

import options.OptionGroup;



/**
 * Kinds 0, 2 and any unknown kind create a false state. Kind 1 creates a state at
 * OptionGroup.Choice.INITIAL and 3 an int state of 0. Kind 4 returns a new LinkedHashMap, which
 * keeps insertion order, and 5 returns Unit.INSTANCE.
 */
public final class MapSupplier implements Function0 {

    public final int kind;

    public MapSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(OptionGroup.Choice.INITIAL, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 2: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3: return SnapshotIntStateKt.mutableIntStateOf(0);
            case 4: return new LinkedHashMap();
            case 5: return Unit.INSTANCE;
            default: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
        }
    }
}
