/*
 * Replays one of three composables chosen by kind, using three captured values and changed flags:
 * a result row, a rating screen or detail content. What text, style and modifier hold changes with
 * kind, so the caller must pass types that match the casts in invoke. Each branch takes the
 * composer from the first argument, ORs 1 into the stored flags and passes them through
 * updateChangedFlags.
 */
package app.jobs;

import app.ui.actions.AsyncActionRunner;
import app.ui.actions.EventLambda;

import androidx.compose.ui.Modifier;

import detail.DetailScreenKt;
import detail.DetailViewModel;

import app.rating.RatingScreenKt;

public final class TextScreenBuilder implements functions.Function2 {
    public final int kind;
    /**
     * Kind 0 holds row text, label and Modifier; kind 1 holds a String, Function1 and Function0
     * for RatingScreen; other kinds hold a DetailViewModel, AsyncActionRunner and EventLambda.
     */
    public final Object text;
    public final Object style;
    public final Object modifier;
    public final int changedFlags;

    public TextScreenBuilder(Object text, Object style, Object modifier, int changed, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = style;
        this.modifier = modifier;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind1 = this.kind;
        app.state3.Composer composer = (app.state3.Composer) composerArg;
        // Each branch only checks it for null; the stored flags are passed on instead of its
        // value.
        Integer integer = (Integer) changedArg;
        switch (kind1) {
            case 0:
                {
                    integer.getClass();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    String label = (String) style;
                    Modifier rowModifier = (Modifier) modifier;
                    PaletteResultScreenKt.ResultRow((String) text, label, rowModifier, composer, flags);
                    return base.Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    RatingScreenKt.RatingScreen((String) text, (functions.Function1) style, (functions.Function0) modifier, composer, flags);
                    return base.Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = app.state3.ComposerUtils.updateChangedFlags(changedFlags | 1);
                    DetailViewModel viewModel = (DetailViewModel) text;
                    DetailScreenKt.DetailContent(viewModel, (AsyncActionRunner) style, (EventLambda) modifier, composer, flags);
                    return base.Unit.INSTANCE;
                }
        }
    }
}
