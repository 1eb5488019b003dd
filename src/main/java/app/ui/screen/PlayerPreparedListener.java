/*
 * Once MediaPlayer finishes preparing, copies its duration into the VoicePlayer state and resets
 * remaining time and progress to match a fresh start.
 */
package app.ui.screen;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    public final VoicePlayer player;

    public PlayerPreparedListener(final VoicePlayer player) {
        this.player = player;
    }

    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        final int duration = mediaPlayer.getDuration();
        final VoicePlayer player = this.player;
        // MediaPlayer reports a negative duration when none is available. Clamping stores 0
        // instead, so -1 becomes 0.
        player.getDuration().setIntValue(duration < 0 ? 0 : duration);
        // Reading back from the state rather than the local makes remaining time use the clamped
        // value.
        player.getRemainingTime().setIntValue(player.getDuration().getIntValue());
        player.getProgress().setFloatValue(0.0f);
    }
}
