/*
 * Writes into a single MutableState. Kind 0 stores its kotlin.time.Duration argument as received;
 * any other kind reads the element's position in the root layout and stores a boxed IntOffset for
 * a point below its top-left corner.
 */
package app.grid;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 stores the received value; kind 1 stores a position taken from the layout coordinates,
// moved down by the element's height.
public final class LayoutPositionUpdater implements Function1 {
    public final int kind;
    public final MutableState position;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                kotlin.time.Duration value = (kotlin.time.Duration) p0;
                this.position.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.layout.LayoutCoordinates coordinates3 = (androidx.compose.ui.layout.LayoutCoordinates) p0;
                Intrinsics.checkNotNullParameter(coordinates3, "layoutCoordinates");
                // positionInRoot packs an Offset into a long, with x as float bits in the upper 32
                // bits and y in the lower 32. Both are rounded to int and the lower 32 bits of
                // packedSize are added to y; for example, position (10.4, 20.6) with 50 there
                // gives IntOffset(10, 71).
                long offset = androidx.compose.ui.unit.IntOffsetKt.IntOffset(kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) (androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(coordinates3) >> 32))),
                        kotlin.math.MathKt.roundToInt(Float.intBitsToFloat((int) androidx.compose.ui.layout.LayoutCoordinatesKt.positionInRoot(coordinates3))) + (int) (app.state.LayoutSizes.packedSize(coordinates3) & 0xffffffffL));
                this.position.setValue(app.drawing2.DrawCalls.boxIntOffset(offset));
                return Unit.INSTANCE;
            }
        }
    }

    public LayoutPositionUpdater(MutableState target, int kind) {
        super();
        this.kind = kind;
        this.position = target;
    }
}
