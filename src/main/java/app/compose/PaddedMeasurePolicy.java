package app.compose;

import collections.EmptyMap;

import geometry.Constraints;

import layout.LayoutScope;
import layout.Measurable;
import layout.Placeable;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Measures the child with the incoming constraints, takes the full maximum size
 * and places the child at a vertical offset measured up from the bottom edge.
 */
public final class PaddedMeasurePolicy implements Function3 {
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
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutScope layoutScope = (LayoutScope) obj;
        Measurable measurable = (Measurable) obj2;
        Constraints constraints = (Constraints) obj3;
        Intrinsics.checkNotNullParameter(layoutScope, "$this$layout");
        Intrinsics.checkNotNullParameter(measurable, "measurable");
        // The child is measured with the same constraints the parent receives, without loosening
        // them, so it cannot exceed the maximum size.
        Placeable placeable = measurable.measure(constraints.value);
        long value = constraints.value;
        // The layout always takes the maximum width and height. Unbounded constraints would
        // therefore give an unbounded layout size.
        return layoutScope.layout(Constraints.maxWidth(value), Constraints.maxHeight(value), EmptyMap.INSTANCE, new PlaceLayoutBlock(this.fillWidth, this.padding, placeable, constraints));
    }
}
