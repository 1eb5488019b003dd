package app.flow.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.cyraro.gallery.PickerScreens;
import onboarding.QuanomexOnboardingScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the text-to-image gallery, 1 the
 * speech-to-text onboarding.
 */
public final class FlowLambdaE implements Function4 {
    public final NavHostController navController;
    public final int kind;

    public FlowLambdaE(NavHostController navController, int kind) {
        this.navController = navController;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (kind == 0) {
            PickerScreens.ImagePickerRoute(navController, (Composer) composer, 0);
        } else {
            QuanomexOnboardingScreenKt.QuanomexOnboardingScreenRoute(navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
