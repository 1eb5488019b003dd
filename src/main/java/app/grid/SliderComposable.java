/*
 * Captures a TrackSlider call (its TrackState, enabled flag, float weight, change callback,
 * InteractionController, SpacingAction and modifier) so invoke can call
 * GridComposables.TrackSlider again with the same values and the Composer it is handed.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.interaction.InteractionController;
import app.tracking.TrackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the track slider with the captured arguments.
public final class SliderComposable implements Function2 {
    public final TrackState slider;
    public final boolean enabled;
    public final float weight;
    /**
     * The constructor's event parameter is stored here and reaches TrackSlider as its callback
     * argument.
     */
    public final Function1 onChange;
    public final InteractionController interaction;
    public final SpacingAction state;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The lowest bit is set and the mask is run through updateChangedFlags; the second invoke
        // argument is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.TrackSlider(this.slider, this.enabled, this.weight, this.onChange, this.interaction, this.state, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    public SliderComposable(TrackState slider, boolean enabled, float weight, Function1 event, InteractionController interaction, SpacingAction state2, Modifier modifier, int changed) {
        super();
        this.slider = slider;
        this.enabled = enabled;
        this.weight = weight;
        this.onChange = event;
        this.interaction = interaction;
        // The constructor's state2 parameter is stored as state and passed on as TrackSlider's
        // SpacingAction argument.
        this.state = state2;
        this.modifier = modifier;
        this.changed = changed;
    }
}
