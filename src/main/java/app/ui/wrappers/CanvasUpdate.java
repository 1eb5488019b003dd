/*
 * Replays a SizedButton call with its captured size values, content callback and modifier. invoke
 * takes the composer from its first argument and needs the second to be non-null. It ORs 1 into
 * the stored changed flags and passes the result through updateChangedFlags.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;

import base.Unit;

import functions.Function2;

import app.state3.Composer;

import app.state3.ComposerUtils;

public final class CanvasUpdate implements Function2 {
    /**
     * sizeKind and sizeValue are passed to SizedButton unchanged and in this order.
     */
    public final int sizeKind;
    public final int sizeValue;
    public final functions.Function0 content;
    public final Modifier modifier;
    public final int changedFlags;

    public CanvasUpdate(int sizeKind, int sizeValue, functions.Function0 content, Modifier modifier, int changed) {
        this.sizeKind = sizeKind;
        this.sizeValue = sizeValue;
        this.content = content;
        this.modifier = modifier;
        changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = ComposerUtils.updateChangedFlags(changedFlags | 1);
        functions.Function0 currentContent = content;
        Modifier currentModifier = modifier;
        NavigationEvent.SizedButton(sizeKind, sizeValue, currentContent, currentModifier, composer, flags);
        return Unit.INSTANCE;
    }
}
