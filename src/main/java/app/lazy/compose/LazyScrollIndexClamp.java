/*
 * Clamps an index in two stages: the third argument is held within one of the second, then within
 * 0 to the layout's item count minus one.
 */
package app.lazy.compose;

import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import dev.chrisbanes.snapper.SnapperLayoutInfo;

// Keeps the target index within one item of the start index and inside the list bounds.
public final class LazyScrollIndexClamp implements Function3 {

    @Override
    public final Object invoke(Object layoutInfo, Object animationTargetIndex, Object firstVisibleIndex) {
        SnapperLayoutInfo lazyLayoutInfo = (SnapperLayoutInfo) layoutInfo;
        int intValue = ((Integer) animationTargetIndex).intValue();
        int intValue2 = ((Integer) firstVisibleIndex).intValue();
        Intrinsics.checkNotNullParameter(lazyLayoutInfo, "layoutInfo");
        // Example: target 5, index 9 and 7 items give 6, then 6. With zero items the range 0 to -1
        // is empty and coerceIn throws IllegalArgumentException.
        return Integer.valueOf(RangesKt.coerceIn(RangesKt.coerceIn(intValue2, intValue - 1, intValue + 1), 0, lazyLayoutInfo.getTotalItemsCount() - 1));
    }
}
