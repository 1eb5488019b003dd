/*
 * Restart block that renders one of two screens for the stored ScreenState: kind 0 replays
 * VoiceComposables.ViewModelEntry, any other value replays ConversationScreens.ConversationRoute,
 * both with the changed mask given bit 0.
 */
package app.meltevex.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.conversation.ui.ConversationScreens;
import app.misc.ScreenState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    // Selects which screen this instance renders.
    public final int kind;
    public final ScreenState navigator;
    public final int flags;

    /**
     * Parameter order differs from field order: the second argument is the changed mask and the
     * third is kind, so callers must pass them in that order.
     */
    public ScreenRenderer(ScreenState screenState, int i, int i2) {
        this.kind = i2;
        this.navigator = screenState;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                VoiceComposables.ViewModelEntry(this.navigator, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Receives the same ScreenState and mask as the other branch.
                ConversationScreens.ConversationRoute(this.navigator, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
