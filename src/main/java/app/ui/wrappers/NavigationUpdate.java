/*
 * Replays a LabeledButton call with a captured size, label, click callback and modifier. invoke
 * takes the composer from its first argument and needs a non-null second argument. It ORs 1 into
 * the stored changed flags and passes them through updateChangedFlags.
 */
package app.ui.wrappers;

import androidx.compose.ui.Modifier;

import base.Unit;

import functions.Function2;

import app.state3.Composer;

import app.state3.ComposerUtils;

public final class NavigationUpdate implements Function2 {
    public final String label;
    public final int sizeValue;
    public final functions.Function0 content;
    public final Modifier modifier;
    public final int changedFlags;

    /**
     * The parameter order differs from the field order and from the LabeledButton argument order,
     * so callers must match arguments by type and name.
     */
    public NavigationUpdate(int sizeValue, int changed, Modifier modifier, String label, functions.Function0 content) {
        this.label = label;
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
        String currentLabel = label;
        NavigationEvent.LabeledButton(sizeValue, flags, currentModifier, currentLabel, currentContent, composer);
        return Unit.INSTANCE;
    }
}
