/*
 * Replays one of three composables chosen by kind, using captured text, style and changed flags.
 * Kinds 0 and 1 treat text and style as two Strings, for ResultRoute and for
 * ResultScreenWithViewModel. Any other kind treats text as a click callback and style as a
 * Modifier for NavigationButton. Each branch ORs 1 into the stored flags and passes them through
 * updateChangedFlags.
 */
package app.jobs;

import app.about.AboutScreenKt;

import androidx.compose.ui.Modifier;

import app.ui.dialog3.PaletteChangeBackgroundResultScreenKt;

public final class TextContentBuilder implements functions.Function2 {
    public final int kind;
    public final Object text;
    public final Object style;
    public final int changedFlags;

    public TextContentBuilder(int changed, int kind, Object text, Object style) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind1 = this.kind;
        app.state3.Composer composer = (app.state3.Composer) composerArg;
        // Cast once up front; each branch only checks that it is non-null, since both intValue and
        // getClass throw on null.
        Integer integer = (Integer) changedArg;
        switch (kind1) {
            case 0:
                {
                    integer.intValue();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteResultScreenKt.ResultRoute((String) text, (String) style, composer, flags);
                    return base.Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteChangeBackgroundResultScreenKt.ResultScreenWithViewModel((String) text, (String) style, composer, flags);
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    functions.Function0 onClick = (functions.Function0) text;
                    // NavigationButton takes the flags first and the composer last, unlike the
                    // other two calls.
                    AboutScreenKt.NavigationButton(flags, (Modifier) style, onClick, composer);
                    return base.Unit.INSTANCE;
                }
        }
    }
}
