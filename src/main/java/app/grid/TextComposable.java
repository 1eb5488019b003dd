/*
 * Holds the eight arguments of an ActionText call (ActionRunner, GridLocalDataSource,
 * GridRemoteConfig, GridColors, the enabled and pressed flags, the modifier and the changed mask)
 * and replays GridComposables.ActionText with them and the Composer passed to invoke.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.home.ActionRunner;
import app.style.GridColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the action text with the captured arguments.
public final class TextComposable implements Function2 {
    public final ActionRunner state;
    public final GridLocalDataSource scope;
    public final GridRemoteConfig pointer;
    public final GridColors color;
    /**
     * enabled and pressed are passed in that order, so swapping the two constructor arguments
     * swaps them in ActionText.
     */
    public final boolean enabled;
    public final boolean pressed;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The mask is the constructed one with its lowest bit set, adjusted by updateChangedFlags;
        // the second invoke argument is ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.ActionText(this.state, this.scope, this.pointer, this.color, this.enabled, this.pressed, this.modifier, (Composer) p0, changedFlags);
        return Unit.INSTANCE;
    }

    public TextComposable(ActionRunner state, GridLocalDataSource scope, GridRemoteConfig pointer, GridColors color, boolean enabled, boolean pressed, Modifier modifier, int changed) {
        super();
        this.state = state;
        this.scope = scope;
        this.pointer = pointer;
        this.color = color;
        this.enabled = enabled;
        this.pressed = pressed;
        this.modifier = modifier;
        this.changed = changed;
    }
}
