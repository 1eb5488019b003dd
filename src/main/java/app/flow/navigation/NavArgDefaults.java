/*
 * Implements a one-argument function whose behaviour is fixed by the kind given at construction:
 * kind 0 configures a navigation argument as a boolean defaulting to false, kind 1 maps a chat
 * list item to its id, and any other kind configures the argument as an int.
 */
package app.flow.navigation;

import androidx.navigation.NavArgumentBuilder;

import androidx.navigation.NavType;

import app.meltevex.chat.items.ChatListItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NavArgDefaults implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0 and 1 falls to the int-argument
     * branch.
     */
    public final int kind;

    public NavArgDefaults(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // The cast throws ClassCastException if the instance is invoked with a value that
                // does not match its kind.
                NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // Kind 0 makes the argument a boolean with a default of false.
                navArgument.setType(NavType.BoolType);
                navArgument.setDefaultValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }

            case 1: {
                // Kind 1 returns the item's id rather than Unit, so callers of this kind receive
                // that value as the result.
                ChatListItem chatItem = (ChatListItem) value;
                Intrinsics.checkNotNullParameter(chatItem, "chatItem");
                return chatItem.getId();
            }

            default: {
                NavArgumentBuilder navArgument = (NavArgumentBuilder) value;
                Intrinsics.checkNotNullParameter(navArgument, "$this$navArgument");
                // The default kind sets only the type, an int, with no default value.
                navArgument.setType(NavType.IntType);
                return Unit.INSTANCE;
            }
        }
    }
}
