/*
 * On invoke, passes x2.E_2.a a ToggleAction built with kind 1. When that action runs, its callback
 * receives the negation of enabled, so enabled true yields false.
 */
package app.ui.screen;

import Za.Unit;

public final class StateAction implements nb.Function0 {

    public final F0.c_2 onToggle;

    public final boolean enabled;

    public StateAction(final F0.c_2 onToggle, final boolean enabled) {
        this.onToggle = onToggle;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        x2.E_2.a(new ToggleAction(this.onToggle, this.enabled, 1));
        return Unit.a;
    }
}
