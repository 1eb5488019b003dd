/*
 * Supplies the content block of a LazyVerticalGrid: given the LazyGridScope, it registers
 * items.size() cells in a single scaffold.items call. Keys come from a KeyLambda over a
 * FilterLambda(2) and the list. The content type comes from an IndexedMapLambda over NoOpFunction
 * and the list. Each cell's body comes from an ItemListRenderer wrapped in a ComposableLambdaImpl.
 * Every field captured here is handed to that renderer unchanged.
 */
package app.grid;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.talravio.archive.MultiActionLambda;
import app.brush.ui.ActionHandler;
import app.gallery.FilterLambda;
import app.home.IndexedMapLambda;
import app.interaction.InteractionController;
import app.ui.compose.KeyLambda;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adds one grid cell per item to the LazyVerticalGrid.
public final class LazyGridContent implements Function1 {
    public final List items;
    public final boolean expanded;
    public final MultiActionLambda colors;
    public final Function1 onClick;
    public final ItemProcessAction itemBuilder;
    public final ShapeAction shape;
    public final MutableState selection;
    public final boolean enabled;
    public final ActionHandler contentPadding;
    public final InteractionAction interaction;
    public final Set keys;
    public final ModifierAction modifier;
    public final Function1 onLongClick;
    public final InteractionController textStyle;
    public final SpacingAction spacing;
    public final StateAction state;

    @Override
    public final Object invoke(Object p0) {
        LazyGridScope scaffold = (LazyGridScope) p0;
        // Throws NullPointerException if invoked without a receiver scope.
        Intrinsics.checkNotNullParameter(scaffold, "$this$LazyVerticalGrid");
        FilterLambda keySelector = new FilterLambda(2);
        List itemList = this.items;
        MutableState selection = this.selection;
        // The count is read once, and the key, content-type and renderer lambdas all get the same
        // list reference it was taken from. Passing null for span gives each item the default
        // single-cell span.
        scaffold.items(itemList.size(), new KeyLambda(keySelector, 1, itemList), null, new IndexedMapLambda(NoOpFunction.INSTANCE, 1, itemList), new ComposableLambdaImpl(699646206, true, new ItemListRenderer(itemList, this.expanded, this.colors, this.onClick, this.itemBuilder, this.shape, selection, this.enabled, this.contentPadding, this.interaction, this.keys, this.modifier, this.onLongClick, this.textStyle, this.spacing, this.state)));
        return Unit.INSTANCE;
    }

    /**
     * Sixteen references are stored without checks; the list and set are kept as the same objects
     * the caller passed.
     */
    public LazyGridContent(List items, boolean expanded, MultiActionLambda colors, Function1 onClick, ItemProcessAction itemBuilder, ShapeAction shape, MutableState selection, boolean enabled, ActionHandler contentPadding, InteractionAction interaction, Set keys, ModifierAction modifier, Function1 onLongClick, InteractionController textStyle, SpacingAction spacing, StateAction state) {
        super();
        this.items = items;
        this.expanded = expanded;
        this.colors = colors;
        this.onClick = onClick;
        this.itemBuilder = itemBuilder;
        this.shape = shape;
        this.selection = selection;
        this.enabled = enabled;
        this.contentPadding = contentPadding;
        this.interaction = interaction;
        this.keys = keys;
        this.modifier = modifier;
        this.onLongClick = onLongClick;
        this.textStyle = textStyle;
        this.spacing = spacing;
        this.state = state;
    }
}
