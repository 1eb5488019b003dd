package app.compose.modifier;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import result.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default-value factory; modes 0 and anything above 2 give the same j_2.m(0) result.
 */
public final class DefaultValueProvider implements Function0 {
    public final int mode;

    public DefaultValueProvider(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return SnapshotStateKt.mutableStateOf(c_2.c_3.b, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            default:
                return SnapshotIntStateKt.mutableIntStateOf(0);
        }
    }
}
