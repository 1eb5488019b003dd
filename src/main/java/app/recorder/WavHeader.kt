/*
 * Builds the fixed header that goes in front of raw PCM samples, with every multi-byte field
 * little-endian as WAVE requires. Callers write it only once the sample byte count is final,
 * because two size fields depend on it.
 */
package app.recorder

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The 44-byte RIFF/WAVE header of a PCM recording, written in front of the samples once their
 * length is known.
 */
object WavHeader {
    const val SIZE = 44

    /**
     * A header for [dataSize] bytes of little-endian PCM with the given channel count, sample rate
     * and bits per sample.
     */
    fun createHeader(dataSize: Int, channels: Short, sampleRate: Int, audioBits: Short): ByteArray {
        // Bytes per sample frame across all channels: for stereo 16-bit, 2 * 16 / 8 = 4, so at
        // 44100 Hz the byteRate is 176400.
        val blockAlign = channels * audioBits / 8
        val byteRate = sampleRate * blockAlign
        return ByteBuffer.allocate(SIZE).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray(Charsets.US_ASCII))
            // Everything after this field: the rest of the header (36 bytes) plus the data.
            putInt(36 + dataSize)
            put("WAVE".toByteArray(Charsets.US_ASCII))
            put("fmt ".toByteArray(Charsets.US_ASCII))
            putInt(16) // fmt chunk size for PCM
            putShort(1) // audio format 1 = PCM
            putShort(channels)
            putInt(sampleRate)
            putInt(byteRate)
            putShort(blockAlign.toShort())
            putShort(audioBits)
            put("data".toByteArray(Charsets.US_ASCII))
            // The sample byte count alone, without these 44 header bytes.
            putInt(dataSize)
        }.array()
    }
}
