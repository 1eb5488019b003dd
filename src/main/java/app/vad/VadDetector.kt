/*
 * Builds a Silero voice activity detector from a Voice2VoiceConfig and frees it on close, so it
 * can be used in a use block.
 */
package app.vad

import android.content.Context
import app.voice.model.Voice2VoiceConfig
import com.konovalov.vad.silero.VadSilero
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate

class VadDetector(context: Context, config: Voice2VoiceConfig) : AutoCloseable {
    /**
     * The silence and speech durations are cut to whole milliseconds and then converted to Int.
     */
    val vad = VadSilero(
        context = context,
        sampleRate = config.sampleRate,
        frameSize = config.frameSize,
        mode = config.mode,
        silenceDurationMs = config.silenceDuration.inWholeMilliseconds.toInt(),
        speechDurationMs = config.speechDuration.inWholeMilliseconds.toInt()
    )


    /**
     * Cleanup is handed to the Silero detector's own close.
     */
    override fun close() = vad.close()

}
