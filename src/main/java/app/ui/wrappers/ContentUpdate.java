/*
 * Maps kind to one of five composables, each taking the single captured target cast to the type it
 * expects: a preference content, a search route, an info section, a brush mode bar, or a
 * ComposableItem's own Content. The second argument must be a non-null Integer. Its value is not
 * passed on: the stored flags, ORed with 1 and run through updateChangedFlags, go instead.
 */
package app.ui.wrappers;

import base.Unit;

import app.drawing.BrushMode;

import functions.Function2;

import info.DetailsScreenKt;

import app.palette.background.ScreenComposables;

import app.state3.Composer;

import app.state3.ComposerUtils;

import screen.PreferenceStore;

import screen.ScreenState;

import app.search.SearchScreenKt;

import app.cyraro.data.ImageStyle;

import widgets.ComposableItem;

// Restarts the composable selected by kind with the updated changed flags.
public final class ContentUpdate implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match kind, or the cast throws: PreferenceStore for 0, ScreenState for
     * 1, ImageStyle for 2, BrushMode for 3 and ComposableItem otherwise.
     */
    public final Object target;
    public final int changedFlags;

    public ContentUpdate(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind1 = kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind1) {
            case 0:
                {
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    NavigationEvent.PreferenceContent((PreferenceStore) target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    SearchScreenKt.SearchScreenRoute((ScreenState) target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    DetailsScreenKt.InfoSection((ImageStyle) target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    ScreenComposables.BrushModeBar((BrushMode) target, composer, flags);
                    return Unit.INSTANCE;
                }
            // Kind 4 and any other value land here; Content takes the flags before the composer.
            default:
                {
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    ((ComposableItem) target).Content(flags, composer);
                    return Unit.INSTANCE;
                }
        }
    }
}
