/*
 * Supplies the navArgument configuration for the chat route's conversation id, as the callback the
 * builder applies to its NavArgumentBuilder.
 */
package app.chat;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Configures the "conversationId" argument of the chat route: a string that may be missing (a new
 * conversation), null by default. The kind is the variant the navigation graph asks for.
 */
public final class ConversationIdArgumentLambda implements Function1 {
    public final int kind;

    public ConversationIdArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        // A null builder fails here with an exception, before any setting is made.
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        navArgument.setNullable(true);
        // The null default makes the argument optional. A route without a conversation id still
        // opens, and the screen receives null.
        navArgument.setDefaultValue(null);
        return Unit.INSTANCE;
    }
}
