package login.mobile;

import app.misc.PreferenceStore;
import app.navigation4.Route;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the OTP screen for the given mobile number, carrying the first-run flag in the query
 * string.
 */
public final class OtpNavigation implements Function1 {
    public final boolean isFirstRun;
    public final PreferenceStore navigator;

    public OtpNavigation(PreferenceStore preferenceStore, boolean z) {
        this.navigator = preferenceStore;
        this.isFirstRun = z;
    }

    @Override
    public final Object invoke(Object obj) {
        String mobile = (String) obj;
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Route.LoginOtpRoute.INSTANCE.getClass();
        PreferenceStore preferenceStore = this.navigator;
        boolean z = this.isFirstRun;
        // The number is appended without URL encoding, so a value holding '&' or '=' would alter
        // the query; the boolean is written as "true" or "false".
        String route = "loginOtp_screen?mobile=" + mobile + "&isFirstRun=" + z;
        PreferenceStore.navigate$app_misc_release$default(preferenceStore, route, null, 6);
        return Unit.INSTANCE;
    }
}
