package app.ui.screen;

import Fb.w0_2;

import android.media.MediaPlayer;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoicePlayer player;

    public PlayerCompletionListener(final VoicePlayer player) {
        this.player = player;
    }

    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        final VoicePlayer player = this.player;
        // Runs before the reset, so the callback sees the state as it was at the end of playback.
        player.onFinished.invoke();
        try {
            player.isPlaying.setValue(Boolean.FALSE);
            final w0_2 job = player.tickerJob;
            if (job != null) {
                // Cancels the ticker so progress stops updating after completion.
                job.i(null);
            }
            player.tickerJob = null;
            player.setRemaining(player.duration.getIntValue());
            player.seekToFraction(0.0f);
            player.setProgress(0);
            final C.D_2 action = player.pendingAction;
            // A queued action runs only after playback state is fully reset.
            if (action != null) {
                action.invoke();
                Unit unit = Unit.INSTANCE;
            }
        } catch (final Throwable th) {
            // Any failure during the reset is caught and wrapped instead of escaping the player
            // callback.
            ResultKt.createFailure(th);
        }
    }
}
