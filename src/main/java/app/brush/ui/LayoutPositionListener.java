package app.brush.ui;

import androidx.compose.runtime.MutableState;
import geometry.SizeValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import layout.LayoutCoordinates;
import offset.Offset;
import positioning.LazyFactory;

/**
 * Reports size and root position after layout, skipping updates that would not change anything.
 */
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
        long size = layoutCoordinate.getSize();
        // A zero size is not reported, so listeners never get an empty layout.
        if (!SizeValue.isEqualTo(size, 0L)) {
            this.onPositioned.invoke(new SizeValue(size));
            this.offsetState.setValue(new SizeValue(size));
        }
        long jPositionInRoot = LazyFactory.positionInRoot(layoutCoordinate);
        MutableState mutableState = this.centerState;
        // The center is written only when it moved, which avoids needless state changes.
        if (!Offset.equalsPacked(((Offset) mutableState.getValue()).packedValue, jPositionInRoot)) {
            mutableState.setValue(new Offset(jPositionInRoot));
        }
        return Unit.INSTANCE;
    }
}
