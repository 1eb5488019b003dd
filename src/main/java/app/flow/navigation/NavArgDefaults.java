package app.flow.navigation;

import F5.NavArgumentBuilder;

import F5.NavType;

import chat.ChatListItem;

import Za.Unit;

import nb.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 and the default each configure a nav argument; kind 1 instead maps a chat item to its id.
 */
public final class NavArgDefaults implements Function1 {
    public final int kind;

    public NavArgDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                NavType navType = NavType.h;
                // Kind 0 sets the argument type to NavType.h and gives it a default of false.
                navArgument.a.a = navType;
                navArgument.a(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 1: {
                ChatListItem chatItem = (ChatListItem) value;
                Intrinsics.checkNotNullParameter(chatItem, "chatItem");
                return chatItem.getId();
            }

            default: {
                NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // The default kind sets only the type, NavType.b, with no default value.
                navArgument.a.a = NavType.b;
                return Unit.INSTANCE;
            }
        }
    }
}
