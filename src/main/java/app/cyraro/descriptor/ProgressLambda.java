/*
 * Writes an int into one shared MutableIntState, with $r8$classId choosing where it comes from: 0
 * takes a rounded coordinate from a layout's root position, 1 takes the Integer argument itself,
 * and any other value takes the width of a layout's packed size.
 */
package app.cyraro.descriptor;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableIntState;

public final class ProgressLambda implements Function1 {
    public final int $r8$classId;
    public final MutableIntState f$0;

    public ProgressLambda(int i, MutableIntState state) {
        this.$r8$classId = i;
        this.f$0 = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "");
                // The int cast keeps the low 32 bits of the packed root position, which are read
                // back as float bits and rounded, so 12.5 stores 13 and 12.4 stores 12; roundToInt
                // throws if those bits form NaN.
                int position = kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(coordinates)));
                this.f$0.setIntValue(position);
                return Unit.INSTANCE;
            case 1:
                int intValue = ((Integer) obj).intValue();
                this.f$0.setIntValue(intValue);
                return Unit.INSTANCE;
            default:
                LayoutCoordinates coordinates2 = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates2, "");
                // the upper 32 bits of the packed size hold the width
                int width = (int) (app.drawing2.DrawCalls.layoutSize(coordinates2) >> 32);
                // For example, a packed size whose upper half is 0x12C stores a width of 300.
                this.f$0.setIntValue(width);
                return Unit.INSTANCE;
        }
    }
}
