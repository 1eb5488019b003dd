/*
 * Restart block that replays LoginMobileScreenKt2.LoginMobileScreen with a flag, the login view
 * model, an OtpUiState, a ChangeUserConfirmationViewModel, an OtpNavigation callback and a
 * DeferredActionRunner, all captured at construction.
 */
package login.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.login.otp.OtpUiState;
import app.ui.actions.DeferredActionRunner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoginScreenRenderer implements Function2 {
    public final boolean isEnabled;
    public final LoginMobileViewModel viewModel;
    public final OtpUiState uiState;
    public final ChangeUserConfirmationViewModel listener;
    /**
     * An OtpNavigation, which navigates to the OTP screen route for a mobile number it is given;
     * the screen receives it as its fifth argument.
     */
    public final OtpNavigation onEvent;
    public final DeferredActionRunner style;
    public final int flags;

    public LoginScreenRenderer(boolean z, LoginMobileViewModel loginMobileViewModel, OtpUiState otpUiState, ChangeUserConfirmationViewModel changeUserConfirmationViewModel, OtpNavigation otpNavigation, DeferredActionRunner deferredActionRunner, int i) {
        this.isEnabled = z;
        this.viewModel = loginMobileViewModel;
        this.uiState = otpUiState;
        this.listener = changeUserConfirmationViewModel;
        this.onEvent = otpNavigation;
        this.style = deferredActionRunner;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the stored mask and the result normalized; the composer and this mask
        // are the last two arguments.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LoginMobileScreenKt2.LoginMobileScreen(this.isEnabled, this.viewModel, this.uiState, this.listener, this.onEvent, this.style, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
