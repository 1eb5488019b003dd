/*
 * Builds the body of a LazyVerticalGrid. Given the grid scope, it registers one grid item per
 * element of the captured list. Keys come from ItemsKey, content types from ItemsType and per-item
 * UI from LazyGridContentBody, all built over the same list. An empty list registers zero items.
 */
package app.ui.actions;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.List;

import grid.GridBuilderScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import visuals.ContentPadding;

public final class LazyGridContent implements Function1 {
    public final List items;
    public final boolean enabled;
    public final Function2 itemContent;
    public final Function1 itemFactory;
    public final ContentPadding padding;
    public final ItemCallbacks itemCallbacks;

    public LazyGridContent(List items, boolean enabled, Function2 itemContent, Function1 itemFactory, ContentPadding padding, ItemCallbacks itemCallbacks) {
        this.items = items;
        this.enabled = enabled;
        this.itemContent = itemContent;
        this.itemFactory = itemFactory;
        this.padding = padding;
        this.itemCallbacks = itemCallbacks;
    }

    @Override
    public final Object invoke(Object obj) {
        GridBuilderScope gridScope = (GridBuilderScope) obj;
        Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
        ItemsDefaults itemsDefaults = new ItemsDefaults(0);
        List list = this.items;
        int iSize = list.size();
        // Key provider, type provider and body all get the same list instance, so position i
        // refers to element i in each of them.
        ItemsKey itemsKey = new ItemsKey(itemsDefaults, 0, list);
        ContentTypeFactory contentTypeFactory = ContentTypeFactory.INSTANCE;
        ItemsType itemsType = new ItemsType(contentTypeFactory, 0, list);
        ItemCallbacks callbacks = this.itemCallbacks;
        boolean z = this.enabled;
        Function2 function2 = this.itemContent;
        Function1 function1 = this.itemFactory;
        ContentPadding contentPadding = this.padding;
        LazyGridContentBody lazyGridContentBody = new LazyGridContentBody(list, z, function2, function1, contentPadding, callbacks);
        // The count is the size read above; null goes in the span slot, and the body is wrapped in
        // a ComposableLambdaImpl with a fixed key and tracking turned on.
        gridScope.items(iSize, itemsKey, null, itemsType, new ComposableLambdaImpl(699646206, true, lazyGridContentBody));
        return Unit.INSTANCE;
    }
}
