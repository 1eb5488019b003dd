package app.compose;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.Constraints;

import kotlin.collections.MapsKt;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Measures the child with the incoming constraints, takes the full maximum size
 * and places the child at a vertical offset measured up from the bottom edge.
 */
public final class PaddedMeasurePolicy implements Function3<MeasureScope, Measurable, Constraints, MeasureResult> {
    /**
     * When true, the child's top sits padding above the bottom edge. Otherwise the fixed 400 is
     * used.
     */
    public final boolean fillWidth;
    public final float padding;

    public PaddedMeasurePolicy(float padding, boolean fillWidth) {
        this.fillWidth = fillWidth;
        this.padding = padding;
    }

    @Override
    public final MeasureResult invoke(MeasureScope layoutScope, Measurable measurable, Constraints constraints) {
        Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // The child is measured with the same constraints the parent receives, without loosening
        // them, so it cannot exceed the maximum size.
        Placeable placeable = ConstraintsBridge.measure(measurable, constraints);
        // The layout always takes the maximum width and height. Unbounded constraints would
        // therefore give an unbounded layout size.
        return layoutScope.layout(ConstraintsBridge.maxWidth(constraints), ConstraintsBridge.maxHeight(constraints), MapsKt.emptyMap(), new PlaceLayoutBlock(this.fillWidth, this.padding, placeable, constraints));
    }
}
