/*
 * Serves as a restart callback that re-invokes SnackbarKt.text with the captured scope, enabled
 * flag, weight, label and icon callback, given a composer and an Integer that is only
 * type-checked.
 */
package app.compose;

import app.gallery.ActionCallback;

import lang.Unit;

import functions.Function2;

import foundation.ColumnScope;

import app.state3.Composer;
import app.state3.ComposerUtils;

public final class TextUpdateLambda implements Function2 {
    public final ColumnScope owner;
    public final boolean enabled;
    public final float weight;
    public final String label;
    /**
     * Forwarded to text unchanged; this class does not call it.
     */
    public final ActionCallback icon;
    public final int changedFlags;

    public TextUpdateLambda(ColumnScope owner, boolean enabled, float weight, String label, ActionCallback icon, int changedFlags) {
        this.owner = owner;
        this.enabled = enabled;
        this.weight = weight;
        this.label = label;
        this.icon = icon;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // The stored flags get their lowest bit set and are normalized by updateChangedFlags; the
        // incoming Integer plays no part.
        int changed = ComposerUtils.updateChangedFlags(this.changedFlags | 1);
        SnackbarKt.text(this.owner, this.enabled, this.weight, this.label, this.icon, composer, changed);
        return Unit.INSTANCE;
    }
}
