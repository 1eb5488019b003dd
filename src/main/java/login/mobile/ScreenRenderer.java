/*
 * Restart block that replays LoginMobileScreenKt2.LoginMobileRoute with the stored
 * NavHostController, back stack entry, isFirstRun flag and changed mask.
 */
package login.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final NavHostController navigator;
    public final NavBackStackEntry destination;
    public final boolean isFirstRun;
    public final int flags;

    public ScreenRenderer(NavHostController preferenceStore, NavBackStackEntry navigationEntry, boolean z, int i) {
        this.navigator = preferenceStore;
        this.destination = navigationEntry;
        this.isFirstRun = z;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the other restart blocks here, the second invoke argument is never touched, so it
        // is not cast or checked.
        Composer composer = (Composer) obj;
        // Bit 0 is set in the mask and the result normalized before the route is recomposed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        LoginMobileScreenKt2.LoginMobileRoute(this.navigator, this.destination, this.isFirstRun, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
