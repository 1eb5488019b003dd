package app.flow.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.cyraro.onboarding.CyraroOnboardingScreenKt;
import android.os.Bundle;
import androidx.navigation.NavBackStackEntry;
import app.navigation2.DestinationScreensKtKt;
import app.sections.HomeHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the text-to-image onboarding, 1 the photo
 * editor home ("palette/home?highlightType=..."): its nested host, opened on the feature highlightType names.
 */
public final class FlowLambdaB implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FlowLambdaB(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (kind == 0) {
            CyraroOnboardingScreenKt.CyraroOnboardingScreenRoute(navController, (Composer) composer, 0);
        } else {
            Bundle arguments = ((NavBackStackEntry) entry).getArguments();
            String highlightType = arguments == null ? null : arguments.getString("highlightType");
            DestinationScreensKtKt.TitledDestinationScreen(navController, new HomeHost(highlightType), (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
