/*
 * Fills a LazyRow. When invoked with a LazyListScope, it adds count single items, each backed by
 * an IndicatorRow.Item built from the shared size, color and list plus that item's position. A
 * count of zero or less adds nothing.
 */
package app.compose4;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyRowItems implements Function1 {
    public final long itemColor;
    public final int count;
    public final List items;
    public final float itemSize;

    public LazyRowItems(float f, int count, long itemColor, List list) {
        this.count = count;
        this.itemSize = f;
        this.items = list;
        this.itemColor = itemColor;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope lazyListScope = (LazyListScope) obj;
        Intrinsics.f(lazyListScope, "$this$LazyRow");
        for (int i = 0; i < this.count; i++) {
            List list = this.items;
            long color = this.itemColor;
            float f = this.itemSize;
            IndicatorRow.Item item = new IndicatorRow.Item(f, i, color, list);
            // A null key and content type are passed for every item. All items share the same
            // numeric lambda key and differ only by the captured index i.
            lazyListScope.item(null, null, new ComposableLambdaImpl(1909177077, true, item));
        }
        return Unit.INSTANCE;
    }
}
