package app.meltevex.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fills a LazyColumn with one row per item, keyed through ItemKeySelector and drawn by
 * ChatListRenderer.
 */
public final class LazyListBuilder implements Function1 {
    public final kotlin.jvm.functions.Function5 onItemAction;
    public final boolean data;
    public final androidx.compose.ui.unit.Density density;
    public final List items;
    public final Function0 onDismiss;
    public final androidx.compose.runtime.MutableState expandedState;
    public final androidx.compose.runtime.MutableState selectedState;
    public final androidx.compose.runtime.MutableState visibleState;
    public final Function1 onClick;

    public LazyListBuilder(List items, boolean data, kotlin.jvm.functions.Function5 onItemAction, androidx.compose.ui.unit.Density density, androidx.compose.runtime.MutableState expandedState, androidx.compose.runtime.MutableState selectedState, androidx.compose.runtime.MutableState visibleState, Function1 onClick, Function0 onDismiss) {
        this.items = items;
        this.data = data;
        this.onItemAction = onItemAction;
        this.density = density;
        this.expandedState = expandedState;
        this.selectedState = selectedState;
        this.visibleState = visibleState;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override // nb.Function1
    public final Object invoke(Object value) {
        androidx.compose.foundation.lazy.LazyListScope listScope = (androidx.compose.foundation.lazy.LazyListScope) value;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        S0.ItemKeySelector keySelector = new S0.ItemKeySelector(1);
        List items = this.items;
        // The size is read once, so the list must not change between this read and building the
        // adapters.
        int size = items.size();
        G5.ListIndexAdapter keyAdapter = new G5.ListIndexAdapter(keySelector, 2, items);
        // Every row reports the same null content type.
        NullResultFunction contentType = NullResultFunction.INSTANCE;
        Zb.ListItemAdapter contentTypeAdapter = new Zb.ListItemAdapter(contentType, 1, items);
        ChatListRenderer renderer = new ChatListRenderer(items, this.data, this.onItemAction, this.density, this.expandedState, this.selectedState, this.visibleState, this.onClick, this.onDismiss);
        // All three adapters share the same list, so keys, content types and rows stay in step by
        // index.
        listScope.items(size, keyAdapter, contentTypeAdapter, new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, renderer));
        return Unit.INSTANCE;
    }
}
