/*
 * Navigates the controller to one of two fixed routes chosen by kind: kind 0 goes to the
 * Route.Destination path and any other kind to the history route.
 */
package app.talravio.archive;

import F5.O_2;

import F5.k_2;

import app.navigation3.Route;

import history.HistoryScreens;

import Za.Unit;

import nb.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final O_2 navController;

    public NavigateAction(O_2 navController, int kind) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                String target = Route.Destination.instance.path;
                // Both branches call k_2.q with null as the third argument and 6 as the last,
                // differing only in the route string.
                k_2.q(navController, target, null, 6);
                return Unit.INSTANCE;
            default:
                String route = HistoryScreens.HistoryRoute.instance.path;
                k_2.q(navController, route, null, 6);
                return Unit.INSTANCE;

        }
    }
}
