package app.ui.actions;

import app.palette.changebackground.ScreenEvent;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;



import androidx.compose.runtime.PrimitiveSnapshotStateKt;

/**
 * Kind 0 creates a state holding null, 1 a float value of 0, 2 a state at ScreenEvent.Initial and
 * 3 a false state. Any other kind returns a new ArrayList on each call.
 */
public final class DefaultValueSupplier2 implements Function0 {

    public final int kind;

    public DefaultValueSupplier2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1: return PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            case 2: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(ScreenEvent.Initial.INSTANCE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 3: return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default: return new ArrayList();
        }
    }
}
