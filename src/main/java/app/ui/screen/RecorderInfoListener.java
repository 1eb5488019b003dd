/*
 * Watches MediaRecorder info events. On the maximum-duration event it stops the captured recorder
 * and notifies every listener registered on the AudioRecorder.
 */
package app.ui.screen;

import android.media.MediaRecorder;

public final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    public final MediaRecorder mediaRecorder;
    public final AudioRecorder audioRecorder;

    public RecorderInfoListener(final MediaRecorder mediaRecorder, final AudioRecorder audioRecorder) {
        this.mediaRecorder = mediaRecorder;
        this.audioRecorder = audioRecorder;
    }

    @Override
    public final void onInfo(final MediaRecorder recorder, final int what, final int extra) {
        // 800: the maximum recording duration was reached
        if (what == 800) {
            // This stops the captured mediaRecorder, not the recorder argument of the callback.
            // Any other what code is ignored.
            this.mediaRecorder.stop();
            // Listeners are notified only after stop() returns. If stop() throws, none of them
            // hears about it.
            for (final AudioRecorder.RecordingListener listener : this.audioRecorder.listeners) {
                listener.onChanged();
            }
        }
    }
}
