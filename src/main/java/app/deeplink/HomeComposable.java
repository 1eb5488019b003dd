/*
 * Adapts the splash screen to a four-argument navigation content lambda. The NavHostController
 * given at construction is its only state. Each invoke passes that controller and the current
 * Composer to SplashScreenRoute and returns Unit, ignoring the scope, the entry and the changed
 * flags.
 */
package app.deeplink;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.splash.SplashScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of the splash destination ("app/splash"): the animated scope, the back stack entry and
 * the changed flags are not used; every call renders the splash route.
 */
public final class HomeComposable implements Function4 {
    public final NavHostController navController;

    public HomeComposable(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        SplashScreenKt.SplashScreenRoute(navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
