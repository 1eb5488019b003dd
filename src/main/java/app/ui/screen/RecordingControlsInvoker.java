/*
 * Captures the recording state flags, the start action, callbacks, the audio picker handler and
 * the modifier for one VoiceRecordingScreenKt.RecordingControls call. When l is called with a
 * composer, it replays that call with the stored values. The integer argument passed to l is
 * unboxed and ignored; the flags are rebuilt from the changed value given at construction.
 */
package app.ui.screen;

import app.ui.actions.AudioPickerHandler;
import app.ui.download.DispatchingCallback;

public final class RecordingControlsInvoker implements nb.p_2 {
    public final boolean isRecording;
    public final boolean isPaused;
    public final boolean canRecord;
    public final boolean showPreview;
    public final RecordStartAction action;
    public final DispatchingCallback callback;
    public final nb.a_2 onStop;
    public final AudioPickerHandler handler;
    public final androidx.compose.ui.f_2 modifier;
    public final int changed;

    public RecordingControlsInvoker(boolean isRecording, boolean isPaused, boolean canRecord, boolean showPreview, RecordStartAction action, DispatchingCallback callback, nb.a_2 onStop, AudioPickerHandler handler, androidx.compose.ui.f_2 modifier, int changed) {
        this.isRecording = isRecording;
        this.isPaused = isPaused;
        this.canRecord = canRecord;
        this.showPreview = showPreview;
        this.action = action;
        this.callback = callback;
        this.onStop = onStop;
        this.handler = handler;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is forced on in the stored flags before y3.t_2.a; for example, a captured changed
        // of 12 enters as 13.
        int updatedFlags = y3.t_2.a(changed | 1);
        boolean isRecording = this.isRecording;
        boolean isPaused = this.isPaused;
        boolean canRecord = this.canRecord;
        boolean showPreview = this.showPreview;
        RecordStartAction action = this.action;
        DispatchingCallback callback = this.callback;
        nb.a_2 onStop = this.onStop;
        AudioPickerHandler handler = this.handler;
        androidx.compose.ui.f_2 modifier = this.modifier;
        // The four booleans must stay in the order isRecording, isPaused, canRecord, showPreview,
        // because RecordingControls takes them positionally and a swap would still compile.
        VoiceRecordingScreenKt.RecordingControls(isRecording, isPaused, canRecord, showPreview, action, callback, onStop, handler, modifier, composer, updatedFlags);
        return Za.z_2.a;
    }
}
