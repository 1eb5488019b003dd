/*
 * Captures every argument of an ArchiveItemBadge call so the badge can be drawn again on its own:
 * invoke hands the stored item, selected flag, ItemProcessAction, ShapeAction and modifier back to
 * GridComposables.ArchiveItemBadge, together with the Composer it is given.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.tracking.ArchiveFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the item badge with the captured arguments.
public final class BadgeComposable implements Function2 {
    public final ArchiveFile item;
    public final boolean selected;
    public final ItemProcessAction colors;
    public final ShapeAction state;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only the first invoke argument, the Composer, is used; the captured mask gets its lowest
        // bit set before updateChangedFlags adjusts it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.ArchiveItemBadge(this.item, this.selected, this.colors, this.state, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    public BadgeComposable(ArchiveFile item, boolean selected, ItemProcessAction colors, ShapeAction state, Modifier modifier, int changed) {
        super();
        this.item = item;
        this.selected = selected;
        this.colors = colors;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }
}
