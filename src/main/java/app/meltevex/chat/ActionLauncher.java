package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import bottomsheet.ViraBottomSheetState;

/** Back action shared by two screens; {@code kind} selects which one. */
public final class ActionLauncher implements Function0 {
    /**
     * A value of 0 means the chat screen; 1 means change-user confirmation. The constructor used
     * fixes the kind and the types of viewModel and value.
     */
    public final int kind;
    public final ViraBottomSheetState onDone;
    public final Object value;
    public final Object viewModel;

    public ActionLauncher(ChatViewModel chatViewModel, app.rating.RatingPreferences ratingPreferences, ViraBottomSheetState onDone) {
        this.kind = 0;
        this.viewModel = chatViewModel;
        this.value = ratingPreferences;
        this.onDone = onDone;
    }

    @Override // nb.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                conversation.ui.ConversationFailure conversationFailure = (conversation.ui.ConversationFailure) ((ChatViewModel) this.viewModel).sessionStateFlow.getValue();
                // The rating screen postpones the rating before leaving; the other known failures
                // just leave.
                if (Intrinsics.areEqual(conversationFailure, conversation.ui.ConversationFailure.Rating.instance)) {
                    ((app.rating.RatingPreferences) this.value).postponeRating();
                    this.onDone.hide();
                } else if (Intrinsics.areEqual(conversationFailure, conversation.ui.ConversationFailure.UnableToContinueConversation.instance)) {
                    this.onDone.hide();
                } else {
                    if (!Intrinsics.areEqual(conversationFailure, conversation.ui.ConversationFailure.RecordAudioPermissionDenied.instance)) {
                        // A failure value outside the three handled ones throws instead of
                        // silently doing nothing.
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    this.onDone.hide();
                }
                return Unit.INSTANCE;
            default:
                // Only ordinals 0 and 1 are handled; any other value throws.
                int ordinal = ((login.mobile.ConfigEntry) this.viewModel).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                    this.onDone.hide();
                    // Besides leaving, ordinal 1 cancels any pending load job and clears it, so a
                    // later run starts with no job.
                    login.mobile.ChangeUserConfirmationViewModel changeUserConfirmationViewModel = (login.mobile.ChangeUserConfirmationViewModel) this.value;
                    kotlinx.coroutines.Job loadJob = changeUserConfirmationViewModel.loadJob;
                    if (loadJob != null) {
                        loadJob.cancel(null);
                    }
                    changeUserConfirmationViewModel.loadJob = null;
                } else {
                    this.onDone.hide();
                }
                return Unit.INSTANCE;
        }
    }

    public ActionLauncher(login.mobile.ConfigEntry configEntry, ViraBottomSheetState onDone, login.mobile.ChangeUserConfirmationViewModel changeUserConfirmationViewModel) {
        this.kind = 1;
        this.viewModel = configEntry;
        this.onDone = onDone;
        this.value = changeUserConfirmationViewModel;
    }
}
