/*
 * Serves as a restart callback that re-invokes SnackbarKt.contentWithShape with every captured
 * argument, given a composer and an Integer that is only type-checked.
 */
package app.compose;

import shapes.Shape;

import lang.Unit;

import functions.Function2;

import foundation.ColumnScope;

import app.state3.Composer;
import app.state3.ComposerUtils;

public final class ContentUpdateWithShapeLambda implements Function2 {
    public final ColumnScope owner;
    public final float dimension;
    /**
     * Passed through as an ordinary argument; unlike changedFlags, it does not go through
     * updateChangedFlags.
     */
    public final int changedBits;
    public final Shape shape;
    public final boolean enabled;
    public final int changedFlags;
    /**
     * Forwarded as the last argument, after the computed changed value.
     */
    public final int index;

    public ContentUpdateWithShapeLambda(ColumnScope owner, float dimension, int changedBits, Shape shape, boolean enabled, int changedFlags, int index) {
        this.owner = owner;
        this.dimension = dimension;
        this.changedBits = changedBits;
        this.shape = shape;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Only changedFlags is normalized here, with its lowest bit set first.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        SnackbarKt.contentWithShape(this.owner, this.dimension, this.changedBits, this.shape, this.enabled, composer, changed, this.index);
        return Unit.INSTANCE;
    }
}
