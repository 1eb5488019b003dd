/*
 * Fills a LazyColumn scope with one entry per element of items. It builds a key adapter from
 * S0.ItemKeySelector, a content-type adapter around NullResultFunction, and a ChatListRenderer
 * that receives every stored field. It then registers them with listScope.a along with the item
 * count. All the stored state holders and callbacks pass through unchanged to the renderer.
 */
package app.meltevex.chat;

import java.util.List;

import Za.Unit;
import nb.Function0;
import nb.Function1;
import ob.Intrinsics;

public final class LazyListBuilder implements Function1 {
    public final nb.s_2 onItemAction;
    public final boolean data;
    public final E4.b_2 density;
    public final List items;
    public final Function0 onDismiss;
    public final y3.p0_2 expandedState;
    public final y3.p0_2 selectedState;
    public final y3.p0_2 visibleState;
    public final Function1 onClick;

    public LazyListBuilder(List items, boolean data, nb.s_2 onItemAction, E4.b_2 density, y3.p0_2 expandedState, y3.p0_2 selectedState, y3.p0_2 visibleState, Function1 onClick, Function0 onDismiss) {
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
        j3.B_2 listScope = (j3.B_2) value;
        // A null scope throws here, before anything is registered.
        Intrinsics.f(listScope, "$this$LazyColumn");
        S0.ItemKeySelector keySelector = new S0.ItemKeySelector(1);
        List items = this.items;
        // The count is read from items on each call, and the same list goes to both adapters and
        // the renderer, so all of them index into one list. An empty list passes a count of 0.
        int size = items.size();
        G5.ListIndexAdapter keyAdapter = new G5.ListIndexAdapter(keySelector, 2, items);
        NullResultFunction contentType = NullResultFunction.INSTANCE;
        Zb.ListItemAdapter contentTypeAdapter = new Zb.ListItemAdapter(contentType, 1, items);
        ChatListRenderer renderer = new ChatListRenderer(items, this.data, this.onItemAction, this.density, this.expandedState, this.selectedState, this.visibleState, this.onClick, this.onDismiss);
        // The renderer is wrapped in a new G3.a_2 on every call, built with a fixed integer and
        // true.
        listScope.a(size, keyAdapter, contentTypeAdapter, new G3.a_2(-632812321, true, renderer));
        return Unit.a;
    }
}
