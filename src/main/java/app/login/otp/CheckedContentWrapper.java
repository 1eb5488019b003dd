/*
 * Stores the arguments of one LoginOtpScreenKtKt.OtpVerifyButton call and replays them with the
 * given composer. The integer argument is ignored. The stored flags get bit 1 set and pass through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CheckedContentWrapper implements Function2 {
    public final boolean $isLoading;
    public final boolean $selectedTab;
    /**
     * These are the changed flags; bit 1 is set on them only inside invoke, never here.
     */
    public final int $statusLabel;
    public final Modifier $state;
    public final Function0 layoutState;

    public CheckedContentWrapper(boolean selectedTab, boolean isLoading, Function0 layoutState, Modifier state, int statusLabel) {
        this.$selectedTab = selectedTab;
        this.$isLoading = isLoading;
        this.layoutState = layoutState;
        this.$state = state;
        this.$statusLabel = statusLabel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        LoginOtpScreenKtKt.OtpVerifyButton(this.$selectedTab, this.$isLoading, this.layoutState, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusLabel | 1));
        return Unit.INSTANCE;
    }
}
