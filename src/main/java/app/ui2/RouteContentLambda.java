/*
 * A Function4 that a navigation graph can call as the composable body of a destination. The
 * constructor fixes kind and the controller, and every invoke switches on kind to draw that
 * destination's screen with the composer it is given.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.conversation.ui.ConversationScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Content of a navigation destination; kind 2 is the Meltevex history destination
 * ("meltevex/history"), the list of past conversations. The animated scope, the back stack entry
 * and the changed flags are not used.
 */
public final class RouteContentLambda implements Function4 {
    public final int kind;
    public final NavHostController navController;

    public RouteContentLambda(int kind, NavHostController navController) {
        this.kind = kind;
        this.navController = navController;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        switch (this.kind) {
            case 2:
                // The composer argument is cast and passed on, with 0 as the route's changed
                // flags.
                ConversationScreensKt.ConversationRoute(navController, (Composer) composer, 0);
                return Unit.INSTANCE;
            default:
                // Any kind other than 2 throws when the destination is drawn, rather than leaving
                // it empty.
                throw new IllegalStateException("no destination for kind " + this.kind);
        }
    }
}
