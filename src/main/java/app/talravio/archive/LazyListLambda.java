/*
 * Fills a lazy column when it is invoked with the column's scope. It calls the scope's a method
 * once. That call gets the item count, null, an ItemLookup over items that gives content types,
 * and an ArchiveItemListContent wrapped in G3.a_2. The ArchiveItemListContent receives every
 * stored list, callback and state value it needs to render each position.
 */
package app.talravio.archive;

import java.util.List;

import app.state3.p0_2;

public final class LazyListLambda implements nb.l_2 {
    public final List items;
    public final List selectedIds;
    public final nb.l_2 onItemClick;
    public final nb.l_2 onItemAction;
    public final int flags;
    public final nb.l_2 onSelect;
    public final nb.l_2 onSelectedItemClick;
    public final float progress;
    public final nb.l_2 onCancel;
    public final app.ui3.ChatUiState uiState;
    public final nb.l_2 onEvent;
    public final nb.l_2 onConfirm;
    public final p0_2 state;

    public LazyListLambda(List list, List list2, nb.l_2 function1, nb.l_2 function12, int i, nb.l_2 function13, nb.l_2 function14, float f, nb.l_2 function15, app.ui3.ChatUiState chatUiState, nb.l_2 function16, nb.l_2 function17, p0_2 state) {
        this.items = list;
        this.selectedIds = list2;
        this.onItemClick = function1;
        this.onItemAction = function12;
        this.flags = i;
        this.onSelect = function13;
        this.onSelectedItemClick = function14;
        this.progress = f;
        this.onCancel = function15;
        this.uiState = chatUiState;
        this.onEvent = function16;
        this.onConfirm = function17;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        j3.B_2 lazyColumn = (j3.B_2) p0;
        ob.l_2.f(lazyColumn, "$this$LazyColumn");
        List list = this.items;
        // The size is read once per invocation; an empty list passes a count of 0.
        int size = list.size();
        ItemDefaults contentType = ItemDefaults.contentType;
        // Maps each index to the content type of the item at that position
        ItemLookup lookup = new ItemLookup(contentType, 0, list);
        // The fields are passed in the order the constructor received them. Many of them share the
        // type nb.l_2, so type checking would not catch a swap.
        ArchiveItemListContent content = new ArchiveItemListContent(list, this.selectedIds, this.onItemClick, this.onItemAction, this.flags, this.onSelect, this.onSelectedItemClick, this.progress, this.onCancel, this.uiState, this.onEvent, this.onConfirm, this.state);
        lazyColumn.a(size, null, lookup, new G3.a_2(-632812321, true, content));
        return Za.z_2.a;
    }

}
