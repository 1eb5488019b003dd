/*
 * Stores the navigation controller, back stack entry, string and flag for one
 * LoginOtpScreenKtKt.LoginOtpRoute call and replays them with the given composer. invoke ignores
 * its integer argument, sets bit 1 on the stored flags and passes them through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.login.otp;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.NavBackStackEntry;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class TitledContentWrapper implements Function2 {
    public final boolean $buttonText;
    public final NavHostController $navigate;
    public final NavBackStackEntry $setMenuVisible;
    public final String $state;
    public final int $statusLabel;

    public TitledContentWrapper(NavHostController navigate, NavBackStackEntry setMenuVisible, String state, boolean buttonText, int statusLabel) {
        this.$navigate = navigate;
        this.$setMenuVisible = setMenuVisible;
        this.$state = state;
        this.$buttonText = buttonText;
        this.$statusLabel = statusLabel;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // A stored flag value of 2, for example, reaches updateChangedFlags as 3.
        LoginOtpScreenKtKt.LoginOtpRoute(this.$navigate, this.$setMenuVisible, this.$state, this.$buttonText, composer, RecomposeScopeImplKt.updateChangedFlags(this.$statusLabel | 1));
        return Unit.INSTANCE;
    }
}
