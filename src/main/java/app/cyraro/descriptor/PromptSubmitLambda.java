/*
 * Handles one of two callbacks depending on $r8$classId, and each one ends with a call on the
 * captured ScreenNavigator. Branch 0 copies a PromptEvent's text and image URI into a
 * DescriptorViewModel and then closes the navigator. Any other value passes a SheetState.Menu for
 * the given conversation to the captured Function1 and then opens the navigator.
 */
package app.cyraro.descriptor;

import android.net.Uri;

import app.cyraro.descriptor.prompt.PromptEvent;
import app.conversation.ui.SheetState;
import bottomsheet.ScreenNavigator;
import conversation.ConversationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PromptSubmitLambda implements Function1 {
    public final int $r8$classId;
    public final Object f$0;
    public final ScreenNavigator f$1;

    public PromptSubmitLambda(Object obj, ScreenNavigator navigator, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = navigator;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                PromptEvent event = (PromptEvent) obj;
                Intrinsics.f(event, "prompt");
                DescriptorViewModel viewModel = (DescriptorViewModel) this.f$0;
                viewModel.setPrompt(event.text);
                // Uri.parse throws a NullPointerException when imageUri is null. In that case the
                // prompt has already been set, but the image state and the navigator are left
                // unchanged.
                Uri uri = Uri.parse(event.imageUri);
                viewModel.imageUri.setValue(uri);
                this.f$1.close();
                return Unit.INSTANCE;
            default:
                ConversationView conversation = (ConversationView) obj;
                Intrinsics.f(conversation, "conversation");
                ((Function1) this.f$0).invoke(new SheetState.Menu(conversation.id, conversation.title));
                this.f$1.open();
                return Unit.INSTANCE;
        }
    }
}
