/*
 * Records mono PCM from an AudioRecord into a WAV file that lasts as long as the recorder's
 * duration. It opens the file and skips past the header space, then reports through the gate
 * whether the file could be opened. It then loops over non-blocking reads, pausing while
 * recorder.isRecording is true (WavRecorder.stop sets it). Once enough bytes are written, it
 * notifies the stop listeners. It then releases the AudioRecord and writes the header at offset 0
 * using the byte count actually recorded.
 */
package app.recorder

import android.media.AudioRecord
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive

suspend fun startRecordingTask(
    scope: CoroutineScope,
    outputFile: File,
    gate: MutableSharedFlow<Boolean>,
    recorder: WavRecorder,
    audioRecord: AudioRecord,
) {
    // If the file cannot be opened, the gate gets false and the function returns without touching
    // audioRecord; any other exception propagates.
    val outputFileStream = try {
        SentryFileOutputStream.Factory.create(FileOutputStream(outputFile), outputFile).apply {
            // Leave room for the 44-byte wav header
            channel.position(WavHeader.SIZE.toLong())
        }
    } catch (e: Exception) {
        when (e) {
            is FileNotFoundException, is IOException -> {
                gate.emit(false)
                return
            }
            else -> throw e
        }
    }

    /*
     * This [audioBuffer] receives the PCM data read from [audioRecord]
     */
    val audioBuffer = ByteBuffer.allocateDirect(recorder.bufferSize).order(ByteOrder.LITTLE_ENDIAN)

    // These are bytes per frame, for example 1 channel × 16 bits / 8 = 2.
    val pcmBitsSize = recorder.channels * recorder.bitsPerSample / 8
    // Calculate total bytes to record
    val totalSize = pcmBitsSize * recorder.sampleRate * recorder.duration.inWholeSeconds
    var dataSize = 0 // Total bytes written
    var finished = false

    gate.emit(true)
    // Loop until recording finished
    while (scope.isActive) {
        // Wait while a stop is in progress
        if (recorder.isRecording.value) {
            try {
                // This suspends until stop() clears the flag; cancellation during the wait exits
                // the loop into cleanup.
                recorder.isRecording.first { !it }
            } catch (e: CancellationException) {
                break
            }
        }
        // These are the bytes still needed; clamping each read to this keeps the file from going
        // past totalSize.
        val bytesToRead = (totalSize - dataSize).toInt()

        // A non-blocking read can return 0 (SUCCESS) when no audio is ready, so the loop simply
        // tries again.
        val bytesWritten = audioRecord.read(audioBuffer, recorder.bufferSize, AudioRecord.READ_NON_BLOCKING)
        when (val size = bytesWritten.coerceAtMost(bytesToRead)) {
            AudioRecord.ERROR_BAD_VALUE,
            AudioRecord.ERROR_DEAD_OBJECT,
            AudioRecord.ERROR_INVALID_OPERATION,
            AudioRecord.ERROR,
            AudioRecord.SUCCESS -> {}
            else -> {
                // Reading into a ByteBuffer leaves its position at 0, so setting the limit makes
                // the write cover exactly the clamped bytes.
                audioBuffer.limit(size)
                try {
                    outputFileStream.channel.write(audioBuffer)
                } catch (e: IOException) {
                    // On a write failure, the recorder and the stream are released before
                    // rethrowing, and no header is written.
                    audioRecord.stop()
                    audioRecord.release()
                    outputFileStream.close()
                    throw e
                }
                dataSize += size
                audioBuffer.clear()

                if (dataSize >= totalSize) {
                    finished = true
                    break
                }
            }
        }
    }

    // Notify stop listeners.
    if (finished) {
        // Listeners fire only when the full duration was captured, not when the loop ends through
        // cancellation.
        recorder.outputListeners.forEach { it.onRecordingStopped() }
    }

    // Stop recording and write wav header.
    audioRecord.stop()
    audioRecord.release()

    // This seeks back over the space reserved at the start so the header fills it.
    outputFileStream.channel.position(0)

    // Write wav header at position zero of output stream
    outputFileStream.write(
        WavHeader.createHeader(
            dataSize = dataSize,
            channels = recorder.channels.toShort(),
            sampleRate = recorder.sampleRate,
            audioBits = recorder.bitsPerSample
        )
    )

    outputFileStream.close()
}
