/*
 * Draws the home screen or the speech-to-text archive list from a single Function4, choosing by
 * kind and handing the navigation controller to the screen.
 */
package app.navigation;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.home.HomeScreenKt2Kt;
import app.ui.actions.ArchiveListScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of two routes, chosen by kind: 0 the home screen ("home", drawn inside
 * QuadLambda), 1 the speech-to-text archive list. The animated scope and the back stack entry are
 * not used.
 */
public final class TripleLambda implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public TripleLambda(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // Any kind other than 0 draws the archive list.
        if (kind == 0) {
            // Passes 0 as the change flags, whatever flags arrive in changed.
            HomeScreenKt2Kt.HomeScreenRoute(navController, (Composer) composer, 0);
        } else {
            ArchiveListScreenKtKt.ArchiveListScreenRoute(navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
