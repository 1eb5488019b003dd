/*
 * Keeps the arguments of one RateLimitLabel call (a TrackState.RateLimit, the enabled flag, a
 * float weight, a StateAction, a SpacingAction and a modifier) and passes them back in that order
 * each time invoke runs with a Composer.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.tracking.TrackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the rate-limit label with the captured arguments.
public final class SelectionComposable implements Function2 {
    public final TrackState.RateLimit selection;
    public final boolean enabled;
    /**
     * Stored as a primitive float and passed on unboxed.
     */
    public final float weight;
    public final StateAction colors;
    public final SpacingAction state;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The mask captured at construction is used with its lowest bit set; the second invoke
        // argument is not read.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.RateLimitLabel(this.selection, this.enabled, this.weight, this.colors, this.state, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    public SelectionComposable(TrackState.RateLimit selection, boolean enabled, float weight, StateAction colors, SpacingAction state, Modifier modifier, int changed) {
        super();
        this.selection = selection;
        this.enabled = enabled;
        this.weight = weight;
        this.colors = colors;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }
}
