package app.grid;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.search.SearchScreenKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content of the speech-to-text search ("quanomexSearch_screen"); the graph builds it
 * with kind 1 and the animated scope, back stack entry and changed flags are not used.
 */
public final class CyraroGridLambda implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public CyraroGridLambda(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        SearchScreenKtKt.SearchScreenRoute(navController, (Composer) composer, 0);
        return Unit.INSTANCE;
    }
}
