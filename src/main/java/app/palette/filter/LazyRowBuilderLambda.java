/*
 * Fills a lazy row builder or starts a sync task, depending on kind. Kind 0 adds one palette item
 * per list entry, with a content type and the selection callback. Kind 1 adds descriptor chips
 * with keys, content types and the gallery callback. Any other kind passes a SyncCoroutine for the
 * incoming ScreenState to Fb.e_2.c.
 */
package app.palette.filter;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.cyraro.descriptor.DescriptorChipNullMapper;
import app.cyraro.descriptor.DescriptorChipRowItem;
import app.talravio.archive.DispatchLambda;
import j3.B_2;
import keyed.KeyLambda;
import keys.RemoveObjectsKey;
import app.navigation2.Gallery;
import app.palette.filter.ScreenState;
import app.sections.PaletteHomeItem;
import app.cyraro.data.ImageStyle;
import sync.SyncCoroutine;
import sync.SyncState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyRowBuilderLambda implements Function1 {
    /**
     * 0 builds palette items, 1 builds descriptor chips, and any other value starts the sync.
     */
    public final int kind;
    /**
     * Holds the list of row entries for kinds 0 and 1, and the Kb.c_2 passed to Fb.e_2.c
     * otherwise.
     */
    public final Object items;
    /**
     * Holds the selected PaletteHomeItem for kind 0, the selected ImageStyle for kind 1, and the
     * SyncState otherwise.
     */
    public final Object selected;
    /**
     * Holds an ActionHandlerLambda for kind 0, a Gallery for kind 1, and the event callback for
     * the sync.
     */
    public final Function1 callback;

    public LazyRowBuilderLambda(Object items, Object selected, Function1 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                B_2 LazyRow = (B_2) arg;
                Intrinsics.checkNotNullParameter(LazyRow, "$this$LazyRow");
                List<PaletteHomeItem> list = (List) this.items;
                // The item count is read once here. Item content reads the same list object, so
                // the list should not change size while the row is built.
                int size = list.size();
                ContentTypeMapper contentTypeMapper = ContentTypeMapper.INSTANCE;
                ContentTypeLambda contentTypeLambda = new ContentTypeLambda(contentTypeMapper, list);
                ActionHandlerLambda filterSelection = (ActionHandlerLambda) this.callback;
                PaletteHomeItem selectedItem = (PaletteHomeItem) this.selected;
                PaletteItemContent paletteItemContent = new PaletteItemContent(list, selectedItem, filterSelection);
                // Passes null as the key, so palette items get no stable key. Kind 1 supplies
                // KeyLambda instead.
                LazyRow.a(size, null, contentTypeLambda, new ComposableLambdaImpl(-632812321, true, paletteItemContent));
                return unit;
            case 1:
                B_2 LazyRow2 = (B_2) arg;
                Intrinsics.checkNotNullParameter(LazyRow2, "$this$LazyRow");
                // Keys come from KeyLambda over this list with RemoveObjectsKey(1), and content
                // types come from DispatchLambda with DescriptorChipNullMapper.
                RemoveObjectsKey key = new RemoveObjectsKey(1);
                List list2 = (List) this.items;
                int size2 = list2.size();
                KeyLambda keyLambda2 = new KeyLambda(key, 1, list2);
                DescriptorChipNullMapper nullMapper = DescriptorChipNullMapper.INSTANCE;
                DispatchLambda dispatchLambda = new DispatchLambda(nullMapper, 1, list2);
                Gallery gallery = (Gallery) this.callback;
                ImageStyle imageStyle = (ImageStyle) this.selected;
                DescriptorChipRowItem descriptorChipRowItem = new DescriptorChipRowItem(list2, imageStyle, gallery);
                LazyRow2.a(size2, keyLambda2, dispatchLambda, new ComposableLambdaImpl(-632812321, true, descriptorChipRowItem));
                return unit;
            default:
                // Each call builds a new SyncCoroutine from the current SyncState, the incoming
                // ScreenState and onEvent, and passes it to Fb.e_2.c with the stored Kb.c_2.
                ScreenState screenState = (ScreenState) arg;
                SyncState syncState = (SyncState) this.selected;
                Function1 onEvent = this.callback;
                SyncCoroutine syncCoroutine = new SyncCoroutine(syncState, screenState, onEvent, null);
                Fb.e_2.c((Kb.c_2) this.items, null, null, syncCoroutine, 3);
                return unit;
        }
    }
}
