/*
 * Replays an ArchiveItemToggle call: the ArchiveFile, the selected flag, the ItemProcessAction,
 * the toggle callback and the modifier saved at construction go back to
 * GridComposables.ArchiveItemToggle with the Composer passed to invoke.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.tracking.ArchiveFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the item toggle with the captured arguments.
public final class ToggleComposable implements Function2 {
    public final ArchiveFile item;
    public final boolean selected;
    /**
     * Named colors but typed ItemProcessAction; it is passed on as ArchiveItemToggle's third
     * argument.
     */
    public final ItemProcessAction colors;
    public final Function1 onToggle;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Uses the stored changed mask with its lowest bit set, run through updateChangedFlags;
        // the second invoke argument is not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.ArchiveItemToggle(this.item, this.selected, this.colors, this.onToggle, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    public ToggleComposable(ArchiveFile item, boolean selected, ItemProcessAction colors, Function1 onToggle, Modifier modifier, int changed) {
        super();
        this.item = item;
        this.selected = selected;
        this.colors = colors;
        this.onToggle = onToggle;
        this.modifier = modifier;
        this.changed = changed;
    }
}
