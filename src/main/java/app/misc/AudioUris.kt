/*
 * Reads an audio length in milliseconds from a Uri or a File and returns 0 instead of throwing.
 * For a File, it falls back to parsing a WAV header when the platform retriever yields nothing.
 */
package app.misc

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import app.recorder.WavHeader
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.io.File

/** Whether the content behind this Uri can be opened. */
internal fun Uri.isValidUri(context: Context): Boolean =
    runCatching { context.contentResolver.openInputStream(this)?.use { true } ?: false }.getOrDefault(false)

/** The audio's length in milliseconds, 0 when it can't be read. */
internal fun Uri.getDurationMilSec(context: Context): Long = durationOf { setDataSource(context, this@getDurationMilSec) }

internal fun File.getDurationMilSec(): Long =
    durationOf { setDataSource(absolutePath) }.takeIf { it > 0 } ?: wavDurationMilSec()

/** A PCM WAV file's length from its header (the app's recorder writes these), 0 for any other file. */
private fun File.wavDurationMilSec(): Long = runCatching {
    // A file shorter than the header gives a short buffer, so getInt(28) throws and the whole read
    // becomes 0.
    val header = ByteBuffer.wrap(inputStream().use { it.readNBytes(WavHeader.SIZE) }).order(ByteOrder.LITTLE_ENDIAN)
    val wave = String(header.array(), 0, 4, Charsets.US_ASCII) == "RIFF" && String(header.array(), 8, 4, Charsets.US_ASCII) == "WAVE"
    // Offset 28 of a RIFF WAVE header holds the byte rate, the bytes of audio per second.
    val byteRate = header.getInt(28)
    // Example: a byteRate of 32000 and a file of SIZE + 64000 bytes gives 64000 * 1000 / 32000 =
    // 2000 ms; multiplying before dividing keeps whole milliseconds.
    if (!wave || byteRate <= 0) 0L else (length() - WavHeader.SIZE) * 1000 / byteRate
}.getOrDefault(0L)

/** The file a file:// Uri names. */
internal fun Uri.uriToFile(): File = File(requireNotNull(path))

private inline fun durationOf(source: MediaMetadataRetriever.() -> Unit): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.source()
        // A missing duration key gives null and so 0; a non-numeric value throws in toLong, and
        // the catch turns that into 0.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0L
    } catch (e: Exception) {
        0L
    } finally {
        retriever.release()
    }
}
