/*
 * Turns a scroll position into a packed horizontal pixel offset. invoke maps the current offset
 * through offsetFn, moves toward the neighbouring mapped value by the fraction read from position,
 * clamps the result to the item index range, and scales it by item size plus spacing.
 */
package app.lazy.compose;

import app.util.MathUtils;

import geometry.CursorColumns;
import geometry.OffsetScope;
import geometry.PackedOffset;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ItemOffsetCalculator implements Function1 {
    public final int itemSize;
    public final int spacing;
    public final Function1 offsetFn;
    public final Sizing position;
    public final int itemCount;

    public ItemOffsetCalculator(Function1 offsetFn, Sizing sizing, int itemCount, int itemSize, int spacing) {
        this.offsetFn = offsetFn;
        this.position = sizing;
        this.itemCount = itemCount;
        this.itemSize = itemSize;
        this.spacing = spacing;
    }

    @Override
    public final Object invoke(Object offsetScope) {
        OffsetScope $this$offset = (OffsetScope) offsetScope;
        Intrinsics.checkNotNullParameter($this$offset, "$this$offset");
        Sizing position = this.position;
        int currentOffset = ((Number) offsetFn.invoke(position.getCurrentOffset())).intValue();
        float f = position.getTextDecorationLineAlphaSpring();
        Function1 mapping = offsetFn;
        // Distance to the neighbouring item in the direction of the current scroll.
        float delta = ((Number) mapping.invoke(position.getCurrentOffset() + (int) Math.signum(f))).intValue() - currentOffset;
        int i = itemCount - 1;
        // With itemCount 0 or less the upper bound is 0, and an f of 0 gives a delta of 0.
        // Example: current maps to 2, f is -0.5, neighbour maps to 1, so 0.5 * -1 + 2 = 1.5; with
        // itemSize 20 and spacing 4 the x offset is 24 * 1.5 = 36.
        float overscrollOffset = MathUtils.clamp((Math.abs(f) * delta) + currentOffset, 0.0f, i < 0 ? 0 : i);
        return new PackedOffset(CursorColumns.pack((int) ((itemSize + spacing) * overscrollOffset), 0));
    }
}
