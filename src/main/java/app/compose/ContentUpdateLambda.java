/*
 * Serves as a restart callback that re-invokes SnackbarKt.content with the captured column scope
 * and dimension when called with a composer and an Integer.
 */
package app.compose;

import lang.Unit;

import functions.Function2;

import foundation.ColumnScope;

import app.state3.Composer;
import app.state3.ComposerUtils;

public final class ContentUpdateLambda implements Function2 {
    public final ColumnScope owner;
    public final float dimension;
    public final int changedBits;

    public ContentUpdateLambda(ColumnScope owner, float dimension, int changedBits) {
        this.owner = owner;
        this.dimension = dimension;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The incoming Integer is ignored. The stored bits, with the lowest bit set and passed
        // through updateChangedFlags, become the changed value.
        int changed = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        SnackbarKt.content(this.owner, this.dimension, composer, changed);
        return Unit.INSTANCE;
    }
}
