/*
 * Replays a ResultActions call with the arguments captured at construction. The composer comes
 * from the first argument. The second argument must be a non-null Integer, and the stored changed
 * flags are ORed with 1 before going through updateChangedFlags.
 */
package app.jobs;

import app.ui.actions.ShareItemRunner;

import androidx.compose.ui.Modifier;

public final class ScreenContentBuilder implements functions.Function2 {
    /**
     * Changed flags from the original call; for example 4 becomes 5 after the OR with 1.
     */
    public final int changedFlags;
    public final functions.Function0 onBack;
    public final Modifier modifier;
    public final ShareItemRunner icon;
    public final functions.Function0 onClick;
    public final String title;
    public final ToggleAction state;

    public ScreenContentBuilder(String title, functions.Function0 onClick, ToggleAction state, ShareItemRunner icon, functions.Function0 onBack, Modifier modifier, int changed) {
        this.title = title;
        this.onClick = onClick;
        this.state = state;
        this.icon = icon;
        this.onBack = onBack;
        this.modifier = modifier;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        app.state3.Composer composer = (app.state3.Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
        ToggleAction state1 = state;
        ShareItemRunner icon1 = icon;
        functions.Function0 onBack1 = onBack;
        Modifier modifier1 = modifier;
        PaletteResultScreenKt.ResultActions(title, onClick, state1, icon1, onBack1, modifier1, composer, flags);
        return base.Unit.INSTANCE;
    }
}
