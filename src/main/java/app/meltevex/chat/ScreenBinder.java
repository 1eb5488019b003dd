package app.meltevex.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ScaffoldState;

/**
 * Holds every ContentScaffold argument, including the three flag words the call needs because of
 * its large parameter count, so the scaffold can be recomposed with the same inputs.
 */
public final class ScreenBinder implements Function2 {
    public final androidx.compose.foundation.text.input.TextFieldState inputState;
    public final androidx.compose.foundation.lazy.LazyListState listState;
    public final ScaffoldState scaffoldState;
    public final List messages;
    public final boolean isLoading;
    public final boolean isRecording;
    public final int inputMode;
    public final boolean isSending;
    public final boolean isPlaying;
    public final boolean isMuted;
    public final boolean showRatingDialog;
    public final boolean showPermissionDialog;
    public final androidx.compose.animation.core.Transition sheetState;
    public final Function0 onSend;
    public final Function0 onStartRecording;
    public final Function0 onStopRecording;
    public final Function0 onRetry;
    public final Function0 onBack;
    public final Function0 onOpenSettings;
    public final Function0 onDismissRating;
    public final Function1 onInputChange;
    public final Function1 onCopyMessage;
    public final Function1 onPlayMessage;
    public final Function2 onRateMessage;
    public final Function1 onPermissionResult;
    public final Function0 onScrollToBottom;
    public final int changed;
    public final int changedSecond;
    public final int changedThird;

    public ScreenBinder(androidx.compose.foundation.text.input.TextFieldState inputState, androidx.compose.foundation.lazy.LazyListState listState, ScaffoldState scaffoldState, List messages, boolean isLoading, boolean isRecording, int inputMode, boolean isSending, boolean isPlaying, boolean isMuted, boolean showRatingDialog, boolean showPermissionDialog, androidx.compose.animation.core.Transition sheetState, Function0 onSend, Function0 onStartRecording, Function0 onStopRecording, Function0 onRetry, Function0 onBack, Function0 onOpenSettings, Function0 onDismissRating, Function1 onInputChange, Function1 onCopyMessage, Function1 onPlayMessage, Function2 onRateMessage, Function1 onPermissionResult, Function0 onScrollToBottom, int changed, int changedSecond, int changedThird) {
        this.inputState = inputState;
        this.listState = listState;
        this.scaffoldState = scaffoldState;
        this.messages = messages;
        this.isLoading = isLoading;
        this.isRecording = isRecording;
        this.inputMode = inputMode;
        this.isSending = isSending;
        this.isPlaying = isPlaying;
        this.isMuted = isMuted;
        this.showRatingDialog = showRatingDialog;
        this.showPermissionDialog = showPermissionDialog;
        this.sheetState = sheetState;
        this.onSend = onSend;
        this.onStartRecording = onStartRecording;
        this.onStopRecording = onStopRecording;
        this.onRetry = onRetry;
        this.onBack = onBack;
        this.onOpenSettings = onOpenSettings;
        this.onDismissRating = onDismissRating;
        this.onInputChange = onInputChange;
        this.onCopyMessage = onCopyMessage;
        this.onPlayMessage = onPlayMessage;
        this.onRateMessage = onRateMessage;
        this.onPermissionResult = onPermissionResult;
        this.onScrollToBottom = onScrollToBottom;
        this.changed = changed;
        this.changedSecond = changedSecond;
        this.changedThird = changedThird;
    }

    @Override // nb.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first flag word gets bit 0 set; the second and third are passed through as
        // stored.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedSecondFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedSecond);
        int changedThirdFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedThird);
        VoiceComposables.ContentScaffold(this.inputState, this.listState, this.scaffoldState, this.messages, this.isLoading, this.isRecording, this.inputMode, this.isSending, this.isPlaying, this.isMuted, this.showRatingDialog, this.showPermissionDialog, this.sheetState, this.onSend, this.onStartRecording, this.onStopRecording, this.onRetry, this.onBack, this.onOpenSettings, this.onDismissRating, this.onInputChange, this.onCopyMessage, this.onPlayMessage, this.onRateMessage, this.onPermissionResult, this.onScrollToBottom, composer, changedFlags, changedSecondFlags, changedThirdFlags);
        return Unit.INSTANCE;
    }
}
