package app.talravio.archive;

import java.util.List;

import androidx.compose.runtime.MutableState;

/**
 * Builds the archive LazyColumn content; the captured values are passed unchanged to the per-item
 * content.
 */
public final class LazyListLambda implements kotlin.jvm.functions.Function1 {
    public final List items;
    public final List selectedIds;
    public final kotlin.jvm.functions.Function1 onItemClick;
    public final kotlin.jvm.functions.Function1 onItemAction;
    public final int flags;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final kotlin.jvm.functions.Function1 onSelectedItemClick;
    public final float progress;
    public final kotlin.jvm.functions.Function1 onCancel;
    public final app.ui3.ChatUiState uiState;
    public final kotlin.jvm.functions.Function1 onEvent;
    public final kotlin.jvm.functions.Function1 onConfirm;
    public final MutableState state;

    public LazyListLambda(List list, List list2, kotlin.jvm.functions.Function1 function1, kotlin.jvm.functions.Function1 function12, int i, kotlin.jvm.functions.Function1 function13, kotlin.jvm.functions.Function1 function14, float f, kotlin.jvm.functions.Function1 function15, app.ui3.ChatUiState chatUiState, kotlin.jvm.functions.Function1 function16, kotlin.jvm.functions.Function1 function17, MutableState state) {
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
        androidx.compose.foundation.lazy.LazyListScope lazyColumn = (androidx.compose.foundation.lazy.LazyListScope) p0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        List list = this.items;
        // The item count is read once here; the column shows exactly this many rows even if the
        // list changes later in this pass.
        int size = list.size();
        ItemDefaults contentType = ItemDefaults.contentType;
        // Maps each index to the content type of the item at that position
        ItemLookup lookup = new ItemLookup(contentType, 0, list);
        // The per-item content holds the whole list and reads the item by index, so lookup and
        // content must share the same list.
        ArchiveItemListContent content = new ArchiveItemListContent(list, this.selectedIds, this.onItemClick, this.onItemAction, this.flags, this.onSelect, this.onSelectedItemClick, this.progress, this.onCancel, this.uiState, this.onEvent, this.onConfirm, this.state);
        // No key function is given, so rows are identified by position; the numeric constant is
        // the content group's fixed key.
        lazyColumn.items(size, null, lookup, new androidx.compose.runtime.internal.ComposableLambdaImpl(-632812321, true, content));
        return kotlin.Unit.INSTANCE;
    }

}
