package app.chat;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Declares the chat screen's conversationId navigation argument (kind 3, the one the graph uses): a
 * string that may be left out, which makes the chat start a new conversation.
 */
public final class ConversationIdArgumentLambda implements Function1 {
    public final int kind;

    public ConversationIdArgumentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
        Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
        navArgument.setType(NavType.StringType);
        navArgument.setNullable(true);
        navArgument.setDefaultValue(null);
        return Unit.INSTANCE;
    }
}
