/*
 * When playback ends, sets the sound effect player's playing flag to true, closes that player and
 * resumes the suspended caller.
 */
package voice.audio

import android.media.MediaPlayer
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import kotlin.coroutines.resume

class CompletionListener(
    private val player: FirstLoadSoundEffectPlayer,
    private val continuation: CancellableContinuation<Unit>
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        player.playing.update { true }
        player.close()
        continuation.resume(Unit)
    }
}
