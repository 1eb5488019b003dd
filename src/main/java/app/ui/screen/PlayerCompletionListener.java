/*
 * Resets a VoicePlayer to its starting point when MediaPlayer reports that playback ended. It
 * first notifies onFinished. It then marks the player not playing, cancels and clears the ticker
 * job, restores remaining time to the full duration, and moves position and progress back to zero.
 * Last, it runs any pending action.
 */
package app.ui.screen;

import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayer player;

    public PlayerCompletionListener(final VoicePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final VoicePlayer player = this.player;
        // onFinished runs outside the try block, so an exception thrown by it leaves onCompletion
        // and skips every reset step.
        player.getOnFinished().invoke();
        try {
            player.isPlaying().setValue(Boolean.FALSE);
            final Job job = player.getTickerJob();
            if (job != null) {
                job.cancel(null);
            }
            player.setTickerJob(null);
            player.getRemainingTime().setIntValue(player.getDuration().getIntValue());
            player.seekToFraction(0.0f);
            player.getProgress().setFloatValue(0.0f);
            final Function0<Unit> action = player.getPendingAction();
            if (action != null) {
                action.invoke();
            }
        } catch (final Throwable th) {
            // A throw from any reset step is wrapped by createFailure and the result is discarded,
            // so later steps are skipped without the error reaching the caller.
            ResultKt.createFailure(th);
        }
    }
}
