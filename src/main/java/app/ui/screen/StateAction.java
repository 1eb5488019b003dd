package app.ui.screen;

import kotlin.Unit;

public final class StateAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 onToggle;

    public final boolean enabled;

    public StateAction(final kotlin.jvm.functions.Function1 onToggle, final boolean enabled) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Passes kind 1, so the toggle is called with the opposite of enabled.
        x2.E_2.a(new ToggleAction(this.onToggle, this.enabled, 1));
        return Unit.INSTANCE;
    }
}
