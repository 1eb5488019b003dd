/*
 * Replays a ScreenContent call: invoke passes the stored ScreenState and the stored changed mask
 * to GridComposables.ScreenContent, with the mask's lowest bit set and run through
 * updateChangedFlags, together with the Composer it receives.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.screen.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the screen content with the captured arguments.
public final class ScrollComposable implements Function2 {
    public final ScreenState layout;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.ScreenContent(this.layout, (Composer) p0, changedFlags);
        // The second invoke argument is ignored.
        return Unit.INSTANCE;
    }

    public ScrollComposable(ScreenState layout, int changed) {
        super();
        this.layout = layout;
        this.changed = changed;
    }
}
