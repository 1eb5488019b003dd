/*
 * Stores the full argument list of one ArchiveGrid call so the grid can be run again by itself.
 * invoke passes all seventeen stored values back to GridComposables.ArchiveGrid in field order,
 * then the Composer it receives and two changed masks, changed and changed2, both captured at
 * construction. The second invoke argument is never read.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.talravio.archive.MultiActionLambda;
import app.brush.ui.ActionHandler;
import app.interaction.InteractionController;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the archive grid with the captured arguments.
public final class GridComposable implements Function2 {
    public final List items;
    public final k3.Q_2 colors;
    public final boolean expanded;
    public final boolean enabled;
    public final Set keys;
    public final InteractionAction interaction;
    public final SpacingAction layout;
    public final ActionHandler contentPadding;
    public final InteractionController textStyle;
    public final ModifierAction modifier;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * shape, itemBuilder and colors2 are held with their concrete types ShapeAction,
     * ItemProcessAction and MultiActionLambda rather than as generic functions, and are passed on
     * that way.
     */
    public final ShapeAction shape;
    public final ItemProcessAction itemBuilder;
    public final MultiActionLambda colors2;
    public final StateAction state;
    public final Modifier modifierExtra;
    public final int changed;
    public final int changed2;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only the first mask gets bit 0 set, the bit Compose reads as a force-recompose flag.
        // That bit exists in the first mask alone, so changed2 goes through updateChangedFlags as
        // it was captured.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        GridComposables.ArchiveGrid(this.items, this.colors, this.expanded, this.enabled, this.keys, this.interaction, this.layout, this.contentPadding, this.textStyle, this.modifier, this.onClick, this.onLongClick, this.shape, this.itemBuilder, this.colors2, this.state, this.modifierExtra, (Composer) p0, changedFlags, changedFlags2);
        return Unit.INSTANCE;
    }

    /**
     * The first parameter, named selection, becomes items and is ArchiveGrid's first argument;
     * each later parameter goes into the field at the same position, ending with changed and
     * changed2.
     */
    public GridComposable(List selection, k3.Q_2 colors, boolean expanded, boolean enabled, Set keys, InteractionAction interaction, SpacingAction layout, ActionHandler contentPadding, InteractionController textStyle, ModifierAction modifier, Function1 onClick, Function1 onLongClick, ShapeAction shape, ItemProcessAction itemBuilder, MultiActionLambda colors2, StateAction state, Modifier modifierExtra, int changed, int changed2) {
        super();
        this.items = selection;
        this.colors = colors;
        this.expanded = expanded;
        this.enabled = enabled;
        this.keys = keys;
        this.interaction = interaction;
        this.layout = layout;
        this.contentPadding = contentPadding;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.itemBuilder = itemBuilder;
        this.colors2 = colors2;
        this.state = state;
        this.modifierExtra = modifierExtra;
        this.changed = changed;
        this.changed2 = changed2;
    }
}
