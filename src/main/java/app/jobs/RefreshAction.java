/*
 * Provides a no-argument action that calls navigateUp on the stored navigator and returns Unit.
 * Both branches do the same thing, so kind has no effect on the outcome.
 */
package app.jobs;

import app.palette.filter.PaletteScreenNavigator;

public final class RefreshAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PaletteScreenNavigator refresher;

    public RefreshAction(PaletteScreenNavigator refresher, int kind) {
        this.kind = kind;
        this.refresher = refresher;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                refresher.navigateUp();
                return kotlin.Unit.INSTANCE;
            default:
                refresher.navigateUp();
                return kotlin.Unit.INSTANCE;
        }
    }
}
