/*
 * Replays one of two result screens with arguments captured at construction. Each constructor
 * fixes kind: 0 for the PaletteResultViewModel screen and 1 for the change-background screen.
 * invoke takes the composer from its first argument, ORs 1 into the stored changed flags, runs
 * them through updateChangedFlags and calls the matching ResultScreen. The two screens take the
 * same values in different argument orders, and each branch follows its own order.
 */
package app.jobs;

import androidx.lifecycle.ViewModel;

import app.ui.dialog3.PaletteChangeBackgroundResultScreenKt;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;

public final class ScreenLauncher implements functions.Function2 {
    public final int kind;
    /**
     * Loosely typed so both view models fit; the cast in invoke relies on the kind set by the
     * constructor.
     */
    public final ViewModel viewModel;
    public final String route;
    public final String uri;
    public final functions.Function0 onSuccess;
    public final functions.Function1 content;
    public final int changedFlags;

    /**
     * Constructor for kind 0; its parameter order matches the PaletteResultScreenKt ResultScreen.
     */
    public ScreenLauncher(PaletteResultViewModel viewModel, String route, String uri, functions.Function0 onSuccess, functions.Function1 content, int changed) {
        kind = 0;
        this.viewModel = viewModel;
        this.route = route;
        this.uri = uri;
        this.onSuccess = onSuccess;
        this.content = content;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    app.state3.Composer composer = (app.state3.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    // For example, a stored value of 0 passes 1 into updateChangedFlags.
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteResultScreenKt.ResultScreen((PaletteResultViewModel) viewModel, route, uri, onSuccess, content, composer, flags);
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    app.state3.Composer composer = (app.state3.Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteChangeBackgroundResultScreenKt.ResultScreen(route, uri, (PaletteChangeBackgroundResultViewModel) viewModel, content, onSuccess, composer, flags);
                    return base.Unit.INSTANCE;
                }
        }
    }

    /**
     * Constructor for kind 1; its parameter order matches the change-background ResultScreen.
     */
    public ScreenLauncher(String route, String uri, PaletteChangeBackgroundResultViewModel viewModel, functions.Function1 content, functions.Function0 onSuccess, int changed) {
        kind = 1;
        this.route = route;
        this.uri = uri;
        this.viewModel = viewModel;
        this.content = content;
        this.onSuccess = onSuccess;
        changedFlags = changed;
    }
}
