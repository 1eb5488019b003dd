/*
 * Bundles two no-argument callbacks into one Function0 class, and the constructor used decides
 * which one runs. The first reads the chat view model's current session state and handles three
 * ConversationFailure values. The second switches on a config entry's ordinal and, for ordinal 1,
 * also handles the change-user view model's loadJob. Every path that does not throw calls onDone's
 * b() and returns Unit.a.
 */
package app.meltevex.chat;

import Za.Unit;
import nb.Function0;
import ob.Intrinsics;

/** Back action shared by two screens; {@code kind} selects which one. */
public final class ActionLauncher implements Function0 {
    /**
     * Only the constructors set this: 0 for the chat one and 1 for the config one. invoke treats
     * any value other than 0 as the second case.
     */
    public final int kind;
    public final c.b0_2 onDone;
    /**
     * value and viewModel hold different types depending on kind, and invoke casts them by kind,
     * so a mismatched pair would throw ClassCastException.
     */
    public final Object value;
    public final Object viewModel;

    public ActionLauncher(ChatViewModel chatViewModel, app.rating.RatingPreferences ratingPreferences, c.b0_2 onDone) {
        this.kind = 0;
        this.viewModel = chatViewModel;
        this.value = ratingPreferences;
        this.onDone = onDone;
    }

    @Override // nb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Casts the flow's current value to ConversationFailure. Each branch below passes
                // it to Intrinsics.a together with one ConversationFailure singleton instance.
                conversation.ui.ConversationFailure conversationFailure = (conversation.ui.ConversationFailure) ((ChatViewModel) this.viewModel).sessionStateFlow.getValue();
                // Only the Rating instance calls postponeRating on the stored preferences before
                // onDone. The other two handled instances call onDone alone.
                if (Intrinsics.a(conversationFailure, conversation.ui.ConversationFailure.Rating.instance)) {
                    ((app.rating.RatingPreferences) this.value).postponeRating();
                    this.onDone.b();
                } else if (Intrinsics.a(conversationFailure, conversation.ui.ConversationFailure.UnableToContinueConversation.instance)) {
                    this.onDone.b();
                } else {
                    // Any state other than the three listed instances throws Fb.u_2 without
                    // calling onDone.
                    if (!Intrinsics.a(conversationFailure, conversation.ui.ConversationFailure.RecordAudioPermissionDenied.instance)) {
                        throw new Fb.u_2();
                    }
                    this.onDone.b();
                }
                return Unit.a;
            default:
                // Only ordinals 0 and 1 are handled, and any other ordinal throws Fb.u_2. Ordinal
                // 0 calls only onDone.
                int ordinal = ((login.mobile.ConfigEntry) this.viewModel).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new Fb.u_2();
                    }
                    // Ordinal 1 calls onDone first. If loadJob is set, it then passes null to its
                    // i() method and clears the field, so a repeated invoke finds null and skips
                    // that call.
                    this.onDone.b();
                    login.mobile.ChangeUserConfirmationViewModel changeUserConfirmationViewModel = (login.mobile.ChangeUserConfirmationViewModel) this.value;
                    Fb.w0_2 loadJob = changeUserConfirmationViewModel.loadJob;
                    if (loadJob != null) {
                        loadJob.i(null);
                    }
                    changeUserConfirmationViewModel.loadJob = null;
                } else {
                    this.onDone.b();
                }
                return Unit.a;
        }
    }

    public ActionLauncher(login.mobile.ConfigEntry configEntry, c.b0_2 onDone, login.mobile.ChangeUserConfirmationViewModel changeUserConfirmationViewModel) {
        this.kind = 1;
        this.viewModel = configEntry;
        this.onDone = onDone;
        this.value = changeUserConfirmationViewModel;
    }
}
