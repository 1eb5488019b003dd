package app.ui.screen;

/**
 * Restart lambda for the recording-footer composable; the captured inputs are replayed on
 * recomposition.
 */
public final class RecordingFooterInvoker implements kotlin.jvm.functions.Function2 {
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean canRecord;
    public final VoicePlayer player;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public RecordingFooterInvoker(boolean isRecording, boolean isPaused, boolean canRecord, VoicePlayer player, androidx.compose.ui.Modifier modifier, int changed) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.canRecord = canRecord;
        this.player = player;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set so the replayed call counts as changed.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        boolean isRecording = this.isRecording;
        boolean isPaused = this.isPaused;
        boolean canRecord = this.canRecord;
        VoicePlayer player = this.player;
        androidx.compose.ui.Modifier modifier = this.modifier;
        VoiceRecordingScreenKt.RecordingFooter(isRecording, isPaused, canRecord, player, modifier, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
