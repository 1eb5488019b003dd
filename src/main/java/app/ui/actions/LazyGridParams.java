/*
 * Restart callback for LazyGridInternal: it stores the arguments of one call and, when Compose
 * invokes it with a Composer and an Int, repeats that call with the stored values and adjusted
 * change flags.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import grid.GridArrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import visuals.ContentPadding;

public final class LazyGridParams implements Function2 {
    public final List items;
    public final boolean enabled;
    public final ContentPadding padding;
    public final GridArrangement arrangement;
    public final ItemCallbacks itemCallbacks;
    public final Function1 content;
    public final Function2 itemContent;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * The flags from the original call; invoke sets the lowest bit and passes the result through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public LazyGridParams(List items, boolean enabled, ContentPadding padding, GridArrangement arrangement, ItemCallbacks itemCallbacks, Function1 content, Function2 itemContent, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.padding = padding;
        this.arrangement = arrangement;
        this.itemCallbacks = itemCallbacks;
        this.content = content;
        this.itemContent = itemContent;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object objB) {
        Composer composer = (Composer) obj;
        ((Integer) objB).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GridArrangement arrangement = this.arrangement;
        ItemCallbacks itemCallbacks = this.itemCallbacks;
        Function2 function2 = this.itemContent;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // Arguments go in the callee's order, content before itemContent, then modifier, the
        // Composer and the flags.
        ItemsContentKt.LazyGridInternal(this.items, this.enabled, this.padding, arrangement, itemCallbacks, this.content, function2, modifier, composer, i);
        return Unit.INSTANCE;
    }
}
