/*
 * Serves as a restart callback that re-invokes SnackbarKt.label with the captured scope, radius,
 * text and click action, given a composer and an Integer that is only type-checked.
 */
package app.compose;

import lang.Unit;

import functions.Function0;
import functions.Function2;

import foundation.ColumnScope;

import app.state3.Composer;
import app.state3.ComposerUtils;

public final class LabelUpdateLambda implements Function2 {
    public final ColumnScope owner;
    public final float radius;
    public final String text;
    /**
     * Handed to label as it is; this class never invokes it.
     */
    public final Function0 onClick;
    public final int changedFlags;

    public LabelUpdateLambda(ColumnScope owner, float radius, String text, Function0 onClick, int changedFlags) {
        this.owner = owner;
        this.radius = radius;
        this.text = text;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Sets the lowest bit on the stored flags before updateChangedFlags normalizes them.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        SnackbarKt.label(this.owner, this.radius, this.text, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
