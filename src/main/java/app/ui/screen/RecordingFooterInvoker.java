/*
 * Replays VoiceRecordingScreenKt.RecordingFooter with the captured recording flags, player and
 * modifier whenever l is called with a composer. The flags come from the stored changed value with
 * bit 0 set, not from l's second argument.
 */
package app.ui.screen;

public final class RecordingFooterInvoker implements nb.p_2 {
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean canRecord;
    public final VoicePlayer player;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public RecordingFooterInvoker(boolean isRecording, boolean isPaused, boolean canRecord, VoicePlayer player, androidx.compose.ui.f_2 modifier, int changed) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.canRecord = canRecord;
        this.player = player;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 means a captured changed of 0 reaches y3.t_2.a as 1.
        int updatedFlags = y3.t_2.a(changed | 1);
        boolean isRecording = this.isRecording;
        boolean isPaused = this.isPaused;
        boolean canRecord = this.canRecord;
        VoicePlayer player = this.player;
        androidx.compose.ui.f_2 modifier = this.modifier;
        // The three booleans are positional; reordering isRecording, isPaused and canRecord would
        // still compile but would pass the wrong state to the footer.
        VoiceRecordingScreenKt.RecordingFooter(isRecording, isPaused, canRecord, player, modifier, composer, updatedFlags);
        return Za.z_2.a;
    }
}
