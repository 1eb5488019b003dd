/*
 * Navigation callback taking a conversation id string; kind selects the target. Kind 0 fills the
 * Voice2VoiceConversationRoute template with the id and navigates through PreferenceStore, while
 * any other kind builds a ChatRoute for the id and navigates with an ActionMapper option.
 */
package app.meltevex.chat;

import app.misc.PreferenceStore;
import app.misc.ScreenState;
import app.navigation3.Route;
import app.saver.ActionMapper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConversationNavigation implements Function1 {
    // Selects which of the two navigations this instance performs.
    public final int kind;
    public final ScreenState navigator;

    public ConversationNavigation(ScreenState screenState, int i) {
        this.kind = i;
        this.navigator = screenState;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String parentId = (String) obj;
        switch (i) {
            case 0:
                // Only this branch rejects a null id; the default branch hands the value to
                // buildRoute as is.
                Intrinsics.checkNotNullParameter(parentId, "parentConversationId");
                Route conversationRoute = Route.Voice2VoiceConversationRoute.INSTANCE;
                conversationRoute.getClass();
                // Case-sensitive replace of every placeholder occurrence; for example a template
                // ending in /{parentConversationId} with id 42 yields a route ending in /42.
                String route = StringsKt.replace(conversationRoute.route, "{parentConversationId}", parentId, false);
                PreferenceStore.navigate$app_misc_release$default(this.navigator, route, null, 6);
                return Unit.INSTANCE;
            default:
                String route2 = Route.ChatRoute.INSTANCE.buildRoute(parentId);
                ActionMapper actionMapper = new ActionMapper(3);
                this.navigator.navigate(route2, actionMapper);
                return Unit.INSTANCE;
        }
    }
}
