/*
 * Stores every argument of VoiceComposables.ContentScaffold and replays that call with a composer
 * when invoked, returning Unit.a. The arguments cover input, list and scaffold state, the message
 * list, seven boolean flags, an int mode, a sheet state and thirteen callbacks. Three changed
 * masks travel with them because the call takes three, and only the first gets bit 0 forced on.
 * The constructor, fields and call keep one order, which keeps each value in its parameter slot.
 */
package app.meltevex.chat;

import java.util.List;

import Za.Unit;
import nb.Function0;
import nb.Function1;
import nb.Function2;
import w3.S1_2;

public final class ScreenBinder implements Function2 {
    public final p.k_2 inputState;
    public final j3.D_2 listState;
    public final S1_2 scaffoldState;
    public final List messages;
    /**
     * The seven booleans and inputMode sit next to each other and are passed by position. Swapping
     * two of them still compiles but hands the wrong value to the scaffold.
     */
    public final boolean isLoading;
    public final boolean isRecording;
    public final int inputMode;
    public final boolean isSending;
    public final boolean isPlaying;
    public final boolean isMuted;
    public final boolean showRatingDialog;
    public final boolean showPermissionDialog;
    public final c3.s0_2 sheetState;
    /**
     * The thirteen callbacks are typed only by arity as Function0, Function1 or Function2. Several
     * Function0 handlers are adjacent, so a misordered pair would not be caught at compile time.
     */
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
    /**
     * These are three separate masks, each passed to the call in its own slot. They are stored raw
     * and adjusted only when l runs.
     */
    public final int changed;
    public final int changedSecond;
    public final int changedThird;

    public ScreenBinder(p.k_2 inputState, j3.D_2 listState, S1_2 scaffoldState, List messages, boolean isLoading, boolean isRecording, int inputMode, boolean isSending, boolean isPlaying, boolean isMuted, boolean showRatingDialog, boolean showPermissionDialog, c3.s0_2 sheetState, Function0 onSend, Function0 onStartRecording, Function0 onStopRecording, Function0 onRetry, Function0 onBack, Function0 onOpenSettings, Function0 onDismissRating, Function1 onInputChange, Function1 onCopyMessage, Function1 onPlayMessage, Function2 onRateMessage, Function1 onPermissionResult, Function0 onScrollToBottom, int changed, int changedSecond, int changedThird) {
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
    public final Object l(Object composerObject, Object changedObject) {
        y3.k_2 composer = (y3.k_2) composerObject;
        ((Integer) changedObject).getClass();
        // Only the first mask gets bit 0 set, so 8 becomes 9. The second and third go through
        // y3.t_2.a as stored, so 8 stays 8 before that call.
        int changedFlags = y3.t_2.a(this.changed | 1);
        int changedSecondFlags = y3.t_2.a(this.changedSecond);
        int changedThirdFlags = y3.t_2.a(this.changedThird);
        VoiceComposables.ContentScaffold(this.inputState, this.listState, this.scaffoldState, this.messages, this.isLoading, this.isRecording, this.inputMode, this.isSending, this.isPlaying, this.isMuted, this.showRatingDialog, this.showPermissionDialog, this.sheetState, this.onSend, this.onStartRecording, this.onStopRecording, this.onRetry, this.onBack, this.onOpenSettings, this.onDismissRating, this.onInputChange, this.onCopyMessage, this.onPlayMessage, this.onRateMessage, this.onPermissionResult, this.onScrollToBottom, composer, changedFlags, changedSecondFlags, changedThirdFlags);
        return Unit.a;
    }
}
