/*
 * Replays one of three composables chosen by kind with a single captured target: a preference
 * header for kind 0, a state overlay for kind 1, and a loading animation for any other kind, where
 * the target is a Modifier. Each branch needs a non-null Integer as second argument, ORs 1 into
 * the stored flags and passes them through updateChangedFlags.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;

import base.Unit;

import functions.Function2;

import app.palette.changebackground.PaletteScreenKt;

import overlay.StateOverlay;

import app.state3.Composer;

import app.state3.ComposerUtils;

import screen.PreferenceStore;

import screen.ScreenState;

public final class ModifierUpdate implements Function2 {
    public final int kind;
    /**
     * PreferenceStore for kind 0, ScreenState for kind 1 and Modifier otherwise; a mismatch makes
     * the cast in invoke throw.
     */
    public final Object target;
    public final int changedFlags;

    public ModifierUpdate(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind1 = this.kind;
        Composer composer = (Composer) composerArg;
        Integer integer = (Integer) changedArg;
        switch (kind1) {
            case 0:
                {
                    integer.intValue();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    NavigationEvent.PreferenceHeader((PreferenceStore) target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    StateOverlay.Overlay((ScreenState) target, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    integer.getClass();
                    int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
                    PaletteScreenKt.LoadingAnimation((Modifier) target, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
