/*
 * Writes one integer measured from a layout into a shared MutableIntState, with the measurement
 * chosen by the mode fixed at construction. Mode 0 stores the low 32 bits of the LayoutSizes
 * packed size. Every other mode stores the rounded y position in the root.
 */
package app.talravio.filecreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;

public final class ValueSinkHandler implements Function1 {

    public final MutableIntState sink;

    public final int mode;

    public ValueSinkHandler(int mode, MutableIntState sink) {
        this.mode = mode;
        this.sink = sink;
    }

    @Override
    public Object invoke(Object object) {
        int mode = this.mode;
        androidx.compose.ui.layout.LayoutCoordinates p1 = (androidx.compose.ui.layout.LayoutCoordinates) object;

        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(p1, "it");
                // Lower 32 bits of the packed size
                int total = (int) (app.state.LayoutSizes.packedSize(p1) & 4294967295L);
                sink.setIntValue(total);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(p1, "it");
                // positionInRoot yields a packed Offset whose low 32 bits hold y as float bits, so
                // a y of 12.6 is stored as 13.
                int count = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(p1)));
                sink.setIntValue(count);
                return Unit.INSTANCE;
        }
    }

}
