package app.flow.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.cyraro.details.CyraroDetailsScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the details of one generated image ("cyraroDetails_Screen?id={id}"); its
 * view model reads the id.
 */
public final class FlowLambdaD implements Function4 {
    public final NavHostController navController;

    public FlowLambdaD(NavHostController navController) {
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        CyraroDetailsScreenKtKt.DetailsScreenRoute(navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
