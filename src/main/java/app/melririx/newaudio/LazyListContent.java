/*
 * Fills a LazyColumn with two blocks: one built from the preview state, player, count, delay and
 * four actions, and one built from the sample list, the current selection and the selection
 * callback. invoke wraps each block in a G3.a_2 and hands it to the column receiver through d,
 * first the ListItemContent block and then the ItemListContent block.
 */
package app.melririx.newaudio;

import app.files2.VoiceSample;
import app.preview.state.PreviewState;
import app.ui.screen.VoicePlayer;
import j3.B_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LazyListContent implements Function1 {

    public final PreviewState state;
    public final VoicePlayer scrollState;
    public final int count;
    public final long delayMillis;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onLeft;
    public final Function0 onRight;
    public final java.util.List items;
    public final VoiceSample selected;
    public final Function1 onSelect;

    public LazyListContent(PreviewState state, VoicePlayer scrollState, int count, long delayMillis,
            Function0 onPrimary, Function0 onSecondary,
            Function0 onLeft, Function0 onRight,
            java.util.List items, VoiceSample selected, Function1 onSelect) {
        this.state = state;
        this.scrollState = scrollState;
        this.count = count;
        this.delayMillis = delayMillis;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onLeft = onLeft;
        this.onRight = onRight;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object o) {
        // The receiver must be non-null; checkNotNullParameter throws otherwise, before any block
        // is built.
        B_2 lazyColumn = (B_2) o;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        Function0 onLeftAction = this.onLeft;
        Function0 onRightAction = this.onRight;

        PreviewState previewState = this.state;
        VoicePlayer player = this.scrollState;
        int n = this.count;
        long delay = this.delayMillis;
        Function0 primary = this.onPrimary;
        Function0 secondary = this.onSecondary;
        // The two actions copied into locals first go last in the constructor call, after primary
        // and secondary; keep this argument order when changing ListItemContent.
        ListItemContent listItem = new ListItemContent(previewState, player, n, delay,
                primary, secondary, onLeftAction, onRightAction);

        G3.a_2 listItemComposable = new G3.a_2(1843626279, true, listItem);

        lazyColumn.d(null, null, listItemComposable);

        VoiceSample selectedItem = this.selected;
        Function1 select = this.onSelect;
        java.util.List list = this.items;
        ItemListContent itemList = new ItemListContent(list, selectedItem, select);

        G3.a_2 listComposable = new G3.a_2(1535170334, true, itemList);

        // The two d calls run in a fixed order, ListItemContent first and ItemListContent second,
        // and both pass null for their first two arguments.
        lazyColumn.d(null, null, listComposable);

        return Unit.INSTANCE;
    }
}
