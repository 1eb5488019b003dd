/*
 * Two-argument function object that captures every argument of
 * PaletteChangeBackgroundResultScreenKt.ResultContent except the composer. Given a k_2 composer
 * and an Integer, it calls ResultContent with the captured values in constructor order and returns
 * Unit.a.
 */
package app.ui.dialog3;

import Za.Unit;

import bottomsheet.ScreenNavigator;

import nb.Function0;
import nb.Function1;
import nb.Function2;

import w3.S1_2;

import app.wrappers.TaskRunner;

import app.state3.k_2;
import app.state3.t_2;

public final class ContentEffect implements Function2 {
    public final TaskRunner content;
    public final int flags;
    public final Function0 onDismiss;
    public final Function1 onEvent;
    public final G3.a_2 onBack;
    public final String route;
    public final DeleteState state;
    public final S1_2 navigator;
    public final ScreenNavigator scope;

    public ContentEffect(S1_2 navigator, ScreenNavigator screenNavigator, DeleteState deleteState, String route, G3.a_2 onBack, Function0 onDismiss, TaskRunner taskRunner, Function1 onEvent, int flags) {
        this.navigator = navigator;
        this.scope = screenNavigator;
        this.state = deleteState;
        this.route = route;
        this.onBack = onBack;
        this.onDismiss = onDismiss;
        this.content = taskRunner;
        this.onEvent = onEvent;
        this.flags = flags;
    }

    @Override // nb.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The captured flags get their lowest bit set before t_2.a, so flags 6 go in as 7 and
        // flags 7 stay 7.
        int updatedFlags = t_2.a(this.flags | 1);
        PaletteChangeBackgroundResultScreenKt.ResultContent(this.navigator, this.scope, this.state, this.route, this.onBack, this.onDismiss, this.content, this.onEvent, composer, updatedFlags);
        return Unit.a;
    }
}
