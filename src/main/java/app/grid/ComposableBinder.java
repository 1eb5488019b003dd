/*
 * Replays one SelectionBar call: the two booleans, the PaletteUiState, the ToggleCallback and the
 * modifier are stored at construction and passed back unchanged, in the same order, each time
 * invoke runs with a Composer.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.download.ToggleCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the selection bar with the captured arguments.
public final class ComposableBinder implements Function2 {
    public final boolean enabled;
    public final boolean visible;
    public final PaletteUiState items;
    public final ToggleCallback state;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.SelectionBar(this.enabled, this.visible, this.items, this.state, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    /**
     * The first boolean parameter becomes enabled and the second becomes visible, so swapping them
     * at a call site swaps the two flags SelectionBar receives.
     */
    public ComposableBinder(boolean state, boolean state2, PaletteUiState items, ToggleCallback state3, Modifier modifier, int changed) {
        super();
        this.enabled = state;
        this.visible = state2;
        this.items = items;
        this.state = state3;
        this.modifier = modifier;
        this.changed = changed;
    }
}
