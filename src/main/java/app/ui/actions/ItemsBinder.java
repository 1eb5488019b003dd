/*
 * Captures every argument of one ItemsContent call. When Compose calls it with a Composer and an
 * Int, it calls ItemsContent again with those same values, so the content can be recomposed
 * without re-running its caller.
 */
package app.ui.actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import grid.GridArrangement;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import visuals.ContentPadding;

public final class ItemsBinder implements Function2 {
    public final List items;
    public final boolean enabled;
    public final ContentPadding padding;
    public final GridArrangement arrangement;
    public final boolean filled;
    public final ItemCallbacks itemCallbacks;
    public final NavigationEvent owner;
    public final Function2 onDismiss;
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Flags from the original call; the restart passes them on with the lowest bit set, after
     * updateChangedFlags.
     */
    public final int changedFlags;

    public ItemsBinder(List items, boolean enabled, ContentPadding padding, GridArrangement arrangement, boolean filled, ItemCallbacks itemCallbacks, NavigationEvent owner, Function2 onDismiss, androidx.compose.ui.Modifier modifier, int changedFlags) {
        this.items = items;
        this.enabled = enabled;
        this.padding = padding;
        this.arrangement = arrangement;
        this.filled = filled;
        this.itemCallbacks = itemCallbacks;
        this.owner = owner;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object objA, Object objB) {
        Composer composer = (Composer) objA;
        ((Integer) objB).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Argument order must match ItemsContent's parameter list exactly, with the Composer and
        // flags going last.
        ItemsContentKt.ItemsContent(this.items, this.enabled, this.padding, this.arrangement, this.filled, this.itemCallbacks, this.owner, this.onDismiss, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
