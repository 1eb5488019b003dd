package app.flow.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.grid.CyraroArchiveScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the text-to-image archive ("cyraroArchive_screen").
 */
public final class FlowLambdaC implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public FlowLambdaC(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        CyraroArchiveScreenKt.CyraroArchiveRoute(navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
