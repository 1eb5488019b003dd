/*
 * Replays one of two item composables from the same captured arguments, with kind choosing which.
 * Kind 0 treats onSelect as an ItemProcessAction and calls ArchiveItemCell; every other kind
 * treats it as a MultiActionLambda and calls ArchiveItemCard. Both branches set the lowest bit of
 * the stored changed mask and pass it through updateChangedFlags.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.talravio.archive.MultiActionLambda;
import app.tracking.ArchiveFile;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the item cell (kind 0) or the item card (kind 1) with the captured arguments.
public final class ContentComposable implements Function2 {
    public final int kind;
    public final ArchiveFile item;
    public final boolean selected;
    /**
     * Held as a plain Function1 because the two branches cast it to different classes.
     */
    public final Function1 onSelect;
    public final Function1 content;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedFlags;
        // Only 0 is matched, so kind 1 or any other value reaches the card branch; onSelect must
        // have the type that branch casts to, or a ClassCastException is thrown.
        switch (this.kind) {
            case 0: {
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GridComposables.ArchiveItemCell(this.item, this.selected, (ItemProcessAction) this.onSelect, this.content, this.modifier, (Composer) p0, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GridComposables.ArchiveItemCard(this.item, this.selected, (MultiActionLambda) this.onSelect, this.content, this.modifier, (Composer) p0, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }

    public ContentComposable(ArchiveFile file, boolean selected, Function1 onSelect, Function1 content, Modifier modifier, int changed, int kind) {
        super();
        this.kind = kind;
        this.item = file;
        this.selected = selected;
        this.onSelect = onSelect;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }
}
