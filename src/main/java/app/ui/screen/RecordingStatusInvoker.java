/*
 * Replays VoiceRecordingScreenKt.RecordingStatus through the Compose runtime types directly,
 * calling it with the stored flags, modifier and label resource. Its invoke receives a Composer
 * and an Integer, and the Integer is unboxed but not used.
 */
package app.ui.screen;

public final class RecordingStatusInvoker implements kotlin.jvm.functions.Function2 {
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean canRecord;
    public final boolean showPreview;
    public final androidx.compose.ui.Modifier modifier;
    public final int labelRes;
    public final int changed;

    public RecordingStatusInvoker(boolean isRecording, boolean isPaused, boolean canRecord, boolean showPreview, androidx.compose.ui.Modifier modifier, int labelRes, int changed) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.canRecord = canRecord;
        this.showPreview = showPreview;
        this.modifier = modifier;
        this.labelRes = labelRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // updateChangedFlags receives the captured changed value with bit 0 set; for example, a
        // stored 2 enters as 3.
        int updatedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        boolean isRecording = this.isRecording;
        boolean isPaused = this.isPaused;
        boolean canRecord = this.canRecord;
        boolean showPreview = this.showPreview;
        androidx.compose.ui.Modifier modifier = this.modifier;
        // labelRes is read from the field at the call rather than copied to a local, and it comes
        // after the modifier and before the composer in RecordingStatus' parameter order.
        VoiceRecordingScreenKt.RecordingStatus(isRecording, isPaused, canRecord, showPreview, modifier, labelRes, composer, updatedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
