/*
 * No-argument navigation callback that always navigates to the ChatRoute built with a null
 * argument; kind only chooses the option lambda handed to navigate, a RouteMapperLambda for 0 and
 * a RouteOptionsLambda for any other value.
 */
package app.meltevex.chat;

import app.gallery.RouteMapperLambda;
import app.misc.ScreenState;
import app.navigation3.Route;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import routing.RouteOptionsLambda;

public final class NavigateAction implements Function0 {
    // Selects which of the two navigations this instance performs.
    public final int kind;
    public final ScreenState navigator;

    public NavigateAction(ScreenState screenState, int i) {
        this.kind = i;
        this.navigator = screenState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Same null argument as the other branch, so both targets are identical and only
                // the navigate options differ.
                String buildRoute = Route.ChatRoute.INSTANCE.buildRoute(null);
                // A new option lambda is created on each invocation.
                RouteMapperLambda routeMapperLambda = new RouteMapperLambda(7);
                this.navigator.navigate(buildRoute, routeMapperLambda);
                return Unit.INSTANCE;
            default:
                String buildRoute2 = Route.ChatRoute.INSTANCE.buildRoute(null);
                RouteOptionsLambda routeOptionsLambda = new RouteOptionsLambda(6);
                this.navigator.navigate(buildRoute2, routeOptionsLambda);
                return Unit.INSTANCE;
        }
    }
}
