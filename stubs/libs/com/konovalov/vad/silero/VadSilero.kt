// Stand-in for the Silero VAD library's detector (com.konovalov.vad.silero.VadSilero), which no reachable
// registry serves and whose neural model can't be had here. It decides by loudness instead: a frame of
// 16-bit little-endian mono PCM is speech when its RMS level passes a threshold that rises with the mode.
// Like the real detector, the answer only turns to speech after speechDurationMs of loud frames and back to
// silence after silenceDurationMs of quiet ones.
package com.konovalov.vad.silero

import android.content.Context
import com.konovalov.vad.silero.config.FrameSize
import com.konovalov.vad.silero.config.Mode
import com.konovalov.vad.silero.config.SampleRate
import kotlin.math.sqrt

class VadSilero(
    context: Context,
    var sampleRate: SampleRate,
    var frameSize: FrameSize,
    var mode: Mode,
    var speechDurationMs: Int = 50,
    var silenceDurationMs: Int = 300
) : AutoCloseable {

    private var speaking = false
    private var loudMs = 0
    private var quietMs = 0
    private var closed = false

    private val threshold: Double
        get() = when (mode) {
            Mode.OFF -> 300.0
            Mode.NORMAL -> 500.0
            Mode.AGGRESSIVE -> 800.0
            Mode.VERY_AGGRESSIVE -> 1200.0
        }

    fun isSpeech(audio: ByteArray): Boolean {
        check(!closed) { "VadSilero is closed" }
        val samples = audio.size / 2
        if (samples == 0) return speaking
        var sum = 0.0
        for (i in 0 until samples) {
            val s = ((audio[2 * i + 1].toInt() shl 8) or (audio[2 * i].toInt() and 0xff)).toShort().toDouble()
            sum += s * s
        }
        val frameMs = samples * 1000 / sampleRate.value
        if (sqrt(sum / samples) >= threshold) {
            loudMs += frameMs
            quietMs = 0
            if (loudMs >= speechDurationMs) speaking = true
        } else {
            quietMs += frameMs
            loudMs = 0
            if (quietMs >= silenceDurationMs) speaking = false
        }
        return speaking
    }

    override fun close() {
        closed = true
    }
}
