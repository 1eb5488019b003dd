/*
 * Stores the arguments of one LoginOtpScreenKt.OtpHelpRow call, including two float values, and
 * replays them with the given composer. invoke ignores its integer argument, sets bit 1 on the
 * stored flags and passes them through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import app.compose.MultiActionRunnable;

import app.state3.Composer;
import app.state3.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import functions.Function2;

public final class SizedContentWrapper implements Function2 {
    public final Modifier $modifier;
    public final float $spacing;
    public final int $statusLabel;
    public final float $textSettings;
    public final MultiActionRunnable sessionState;

    public SizedContentWrapper(MultiActionRunnable sessionState, Modifier modifier, float spacing, float textSettings, int statusLabel) {
        this.sessionState = sessionState;
        this.$modifier = modifier;
        this.$spacing = spacing;
        this.$textSettings = textSettings;
        this.$statusLabel = statusLabel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The two floats are passed as stored; only the flags are modified, for example 0 becomes
        // 1.
        LoginOtpScreenKt.OtpHelpRow(this.sessionState, this.$modifier, this.$spacing, this.$textSettings, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusLabel | 1));
        return Unit.INSTANCE;
    }
}
