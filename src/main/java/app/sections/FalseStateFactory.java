package app.sections;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * Takes no input, so every holder it yields starts from false.
 */
public final class FalseStateFactory implements Function0 {
    // Creates a state holder that starts out as false.
    @Override
    public final Object invoke() {
        return SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
