/*
 * Keeps the arguments of ImageDescriptorScreenKt.styleSelectionSection and replays that call each
 * time invoke is given a Composer. Those arguments are a layout spec, a raw item list, the
 * selected ImageStyle, a PromptHistoryItem, a SelectionHandler and a modifier. The stored flag
 * word is fixed at construction, so every replay passes the same flags.
 */
package app.cyraro.descriptor;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import history.PromptHistoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import selection.SelectionHandler;
import app.cyraro.data.ImageStyle;

public final class ContentLayoutBlock implements Function2 {
    public final j3.D_2 layoutSpec;
    /**
     * Untyped list handed to the callee as it is; its element type is not checked here.
     */
    public final List items;
    public final ImageStyle selectedItem;
    public final PromptHistoryItem itemSource;
    public final SelectionHandler scrollState;
    public final Modifier modifier;
    public final int changedFlags;

    public ContentLayoutBlock(j3.D_2 layoutSpec, List items, ImageStyle selectedItem, PromptHistoryItem itemSource, SelectionHandler scrollState, Modifier modifier, int changedFlags) {
        this.layoutSpec = layoutSpec;
        this.items = items;
        this.selectedItem = selectedItem;
        this.itemSource = itemSource;
        this.scrollState = scrollState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored flags before updateChangedFlags normalizes them; for stored
        // flags 6 the callee receives updateChangedFlags(7).
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PromptHistoryItem promptHistoryItem = this.itemSource;
        SelectionHandler handler = this.scrollState;
        Modifier modifier = this.modifier;
        ImageDescriptorScreenKt.styleSelectionSection(this.layoutSpec, this.items, this.selectedItem, promptHistoryItem, handler, modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
