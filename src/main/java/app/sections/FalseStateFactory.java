package app.sections;

import H7.b_2;
import kotlin.jvm.functions.Function0;

/**
 * Takes no input, so every holder it yields starts from false.
 */
public final class FalseStateFactory implements Function0 {
    // Creates a state holder that starts out as false.
    @Override
    public final Object invoke() {
        return b_2.b0(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
    }
}
