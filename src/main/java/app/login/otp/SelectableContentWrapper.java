/*
 * Stores the arguments of one LoginOtpScreenKtKt.OtpResendSection call and replays them with the
 * given composer. invoke ignores its integer argument, sets bit 1 on the stored flags and passes
 * them through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SelectableContentWrapper implements Function2 {
    public final boolean $drawerShape;
    public final Modifier $state;
    public final int $statusLabel;
    public final Function0 actionState;

    public SelectableContentWrapper(boolean drawerShape, Function0 actionState, Modifier state, int statusLabel) {
        this.$drawerShape = drawerShape;
        this.actionState = actionState;
        this.$state = state;
        this.$statusLabel = statusLabel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The stored flags are not changed; the value with bit 1 set exists only for this call.
        LoginOtpScreenKtKt.OtpResendSection(this.$drawerShape, this.actionState, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusLabel | 1));
        return Unit.INSTANCE;
    }
}
