/*
 * Stores the arguments of one MessageBannerKt.MessageBanner call and replays them with the given
 * composer. Before the call, the stored flags get bit 1 set and pass through
 * RecomposeScopeImplKt.updateChangedFlags. There are no default flags here.
 */
package app.botstatus;

import kotlin.Unit;

import app.message.ChatMessageItem;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class StateContentWrapper implements Function2 {
    public final Function2 botNameCallbacks;
    public final ChatMessageItem.BotChatMessage botStatusState;
    public final int changedFlags;
    public final boolean onBotProfileTilesChanged;

    public StateContentWrapper(ChatMessageItem.BotChatMessage botStatusState, boolean onBotProfileTilesChanged, Function2 botNameCallbacks, int changedFlags) {
        this.botStatusState = botStatusState;
        this.onBotProfileTilesChanged = onBotProfileTilesChanged;
        this.botNameCallbacks = botNameCallbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).intValue();
        // The integer argument to invoke is ignored; only the stored flags matter, for example 2
        // becomes 3 before updating.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        MessageBannerKt.MessageBanner(this.botStatusState, this.onBotProfileTilesChanged, this.botNameCallbacks, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
