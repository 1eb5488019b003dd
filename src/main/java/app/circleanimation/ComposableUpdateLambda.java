/*
 * Re-runs OverlayKt.dimmedOverlay with the enabled flag and modifier it captured, and serves as a
 * restart callback that receives a composer and an Integer. The incoming Integer is only
 * type-checked; the call uses the stored flags instead.
 */
package app.circleanimation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableUpdateLambda implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public ComposableUpdateLambda(int changedFlags, Modifier modifier, boolean enabled) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        // Sets the lowest bit on the stored flags and normalizes them with updateChangedFlags
        // before passing them on.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        OverlayKt.dimmedOverlay(this.enabled, this.modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
