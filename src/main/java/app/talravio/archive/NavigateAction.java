package app.talravio.archive;

import androidx.navigation.NavHostController;


import app.navigation3.Route;

import history.HistoryScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 goes to Route.Destination and any other kind to the history route; both use the same
 * navigate call with default arguments.
 */
public final class NavigateAction implements Function0 {
    public final int kind;
    public final NavHostController navController;

    public NavigateAction(NavHostController navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String target = Route.Destination.instance.path;
                navController.navigate(target);
                return Unit.INSTANCE;
            default:
                String route = HistoryScreens.HistoryRoute.instance.path;
                navController.navigate(route);
                return Unit.INSTANCE;

        }
    }
}
