/*
 * Handles a layout placement. When the measured size is non-zero, it reports the boxed size to
 * onPositioned and stores it in offsetState. It then stores the root position in centerState only
 * if it differs from the value already held there.
 */
package app.brush.ui;

import androidx.compose.runtime.MutableState;
import app.drawing2.DrawCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;

public final class LayoutPositionListener implements Function1 {
    public final Function1 onPositioned;
    public final MutableState offsetState;
    public final MutableState centerState;

    public LayoutPositionListener(Function1 function1, MutableState mutableState, MutableState mutableState2) {
        this.onPositioned = function1;
        this.offsetState = mutableState;
        this.centerState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        LayoutCoordinates layoutCoordinate = (LayoutCoordinates) obj;
        Intrinsics.checkNotNullParameter(layoutCoordinate, "layoutCoordinate");
        long size = DrawCalls.layoutSize(layoutCoordinate);
        // A packed size of 0 skips both the callback and the size write, but the position check
        // below still runs.
        if (size != 0L) {
            this.onPositioned.invoke(DrawCalls.boxIntSize(size));
            this.offsetState.setValue(DrawCalls.boxIntSize(size));
        }
        long jPositionInRoot = LayoutCoordinatesKt.positionInRoot(layoutCoordinate);
        MutableState mutableState = this.centerState;
        // Positions are compared as packed longs, so a repeat placement at the same spot makes no
        // state write.
        if (DrawCalls.packedOffset(mutableState.getValue()) != jPositionInRoot) {
            mutableState.setValue(DrawCalls.boxOffset(jPositionInRoot));
        }
        return Unit.INSTANCE;
    }
}
