/*
 * Navigation callback that takes a mobile number and opens the OTP login route through the
 * NavHostController.
 */
package login.mobile;

import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class OtpNavigation implements Function1 {
    public final boolean isFirstRun;
    public final NavHostController navigator;

    public OtpNavigation(NavHostController preferenceStore, boolean z) {
        this.navigator = preferenceStore;
        this.isFirstRun = z;
    }

    @Override
    public final Object invoke(Object obj) {
        String mobile = (String) obj;
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // Java renders the boolean as true or false; for example mobile 5551234 with isFirstRun
        // true gives loginOtp_screen?mobile=5551234&isFirstRun=true.
        String route = "loginOtp_screen?mobile=" + mobile + "&isFirstRun=" + this.isFirstRun;
        this.navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
