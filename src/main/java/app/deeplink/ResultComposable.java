/*
 * Adapts the onboarding screen to a four-argument navigation content lambda, holding only the
 * NavHostController it was built with. Each invoke passes that controller, a null view model and
 * the current Composer to AppOnboardingScreenRoute, ignores scope, entry and changed, and returns
 * Unit.
 */
package app.deeplink;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.onboarding.AppOnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of the app onboarding destination ("app/onboarding"); its view model comes from the
 * route's default argument.
 */
public final class ResultComposable implements Function4 {
    public final NavHostController navController;

    public ResultComposable(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Mask 2 leaves the view model argument to its default, hiltViewModel().
        AppOnboardingScreenKt.AppOnboardingScreenRoute(navController, null, (Composer) composer, 0, 2);
        return Unit.INSTANCE;
    }
}
