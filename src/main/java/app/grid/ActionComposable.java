/*
 * Holds the arguments of one action-button call so the call can be replayed: invoke passes the
 * stored enabled flag, action, modifier and changed mask back to GridComposables.ActionButton, in
 * the order that method takes them, with the Composer it receives.
 */
package app.grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable lambda that re-invokes the action button with the captured arguments.
public final class ActionComposable implements Function2 {
    public final boolean enabled;
    public final Function0 action;
    public final Modifier modifier;
    public final int changed;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The second invoke argument is ignored; the stored mask gets its lowest bit set and is
        // then passed through updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        GridComposables.ActionButton(changedFlags, this.modifier, this.action, (Composer) p0, this.enabled);
        return Unit.INSTANCE;
    }

    public ActionComposable(int changed, Modifier grid, Function0 actionHandler, boolean value) {
        super();
        this.enabled = value;
        this.action = actionHandler;
        this.modifier = grid;
        this.changed = changed;
    }
}
