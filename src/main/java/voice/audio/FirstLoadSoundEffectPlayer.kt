/*
 * Loads a bundled MP3 asset into a MediaPlayer and prepares it in a coroutine launched on the
 * given scope. playing becomes true when preparation fails, and CompletionListener sets it when
 * playback completes. close releases both the asset descriptor and the player.
 */
package voice.audio

import android.content.Context
import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FirstLoadSoundEffectPlayer(
    scope: CoroutineScope,
    context: Context
) : AutoCloseable {
    /**
     * The asset descriptor is opened at construction, so a missing asset makes the constructor
     * throw.
     */
    private val descriptor = context.assets.openFd("v2v_first_load_effect.mp3")

    val player = MediaPlayer()
    val playing = MutableStateFlow(false)

    override fun close() {
        runCatching { descriptor.close() }
        val p = player
        runCatching { p.stop(); p.release() }
    }

    init {
        scope.launch {
            runCatching {
                // A negative declared length means the length is unknown, so the whole descriptor
                // is used instead of an offset and length range.
                if (descriptor.declaredLength < 0) {
                    player.setDataSource(descriptor.fileDescriptor)
                } else {
                    player.setDataSource(
                        descriptor.fileDescriptor,
                        descriptor.startOffset,
                        descriptor.declaredLength
                    )
                }
                player.prepare()
            }.onFailure {
                playing.update { true }
            }
        }
    }
}
