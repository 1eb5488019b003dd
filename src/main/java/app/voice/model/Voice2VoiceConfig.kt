/*
 * Holds Silero voice activity detection settings plus silence and speech durations; Parcelize
 * generates the Parcelable code so the config can pass between Android components.
 */
package app.voice.model

import android.os.Parcelable
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlinx.parcelize.Parcelize
import kotlin.time.Duration

@Parcelize
data class Voice2VoiceConfig(
    val mode: Mode,
    val sampleRate: SampleRate,
    val frameSize: FrameSize,
    val silenceDuration: Duration,
    val speechDuration: Duration
) : Parcelable
