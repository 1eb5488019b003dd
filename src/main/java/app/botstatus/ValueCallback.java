/*
 * Wraps a message, a two-argument callback and a mutable state, and passes the message and the
 * state's current IntOffset to the callback.
 */
package app.botstatus;

import androidx.compose.ui.unit.IntOffset;

import kotlin.Unit;

import app.message.ChatMessageItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

public final class ValueCallback implements Function0 {
    public final Function2 botProfileCallbacks;
    public final ChatMessageItem.BotChatMessage botChatMessage;
    public final MutableState botProfileState;

    public ValueCallback(Function2 botProfileCallbacks, ChatMessageItem.BotChatMessage botChatMessage, MutableState botProfileState) {
        this.botProfileCallbacks = botProfileCallbacks;
        this.botChatMessage = botChatMessage;
        this.botProfileState = botProfileState;
    }

    @Override
    public final Object invoke() {
        // Passes the message together with a copy of the state's current value.
        IntOffset packedValue = (IntOffset) this.botProfileState.getValue();
        // The state is read on each invoke, so each call sees the value held at that moment rather
        // than one captured at construction.
        this.botProfileCallbacks.invoke(this.botChatMessage, packedValue);
        return Unit.INSTANCE;
    }
}
