/*
 * Cuts one utterance out of incoming microphone frames using a voice activity detector and writes
 * it as a WAV file in the cache directory. Frames arrive on the unlimited frames channel and are
 * processed in order on a single dedicated thread, so the buffer and counters are only touched
 * there. Speech frames start or extend the buffer. Enough trailing silence ends the utterance, and
 * too much leading silence reports no speech. Once a result is reported, running is cleared and
 * later frames are ignored.
 */
package voice.audio

import android.content.Context
import app.recorder.WavHeader
import app.vad.VadDetector
import app.voice.model.Voice2VoiceConfig
import io.sentry.instrumentation.file.SentryFileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newSingleThreadContext
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class SpeechDetector(
    private val context: Context,
    private val config: Voice2VoiceConfig,
    private val onNoSpeech: () -> Unit,
    private val onRecorded: (File) -> Unit
) : AutoCloseable {

    private val dispatcher = newSingleThreadContext("v2vProcessor")
    private val scope = CoroutineScope(dispatcher)
    private val voiceDetector = VadDetector(
        context = context,
        config = config
    )
    val frames = Channel<ByteArray>(Channel.UNLIMITED)
    private var running: Boolean = false
    /**
     * Thresholds are in bytes of 16-bit mono audio, two bytes per sample, so this is one second;
     * e.g. 16000 Hz gives 32000 bytes.
     */
    private val endSilenceBytes = config.sampleRate.value * 2
    /**
     * Half a second, divided first and then multiplied: 32000 / 1000 * 500 = 16000 bytes, with
     * integer division dropping any remainder below 1000.
     */
    private val minSpeechBytes = endSilenceBytes / 1_000 * 500
    /**
     * 30 bytes per hertz of sample rate, which is 15 seconds of audio at two bytes per sample.
     */
    private val noSpeechTimeoutBytes = config.sampleRate.value * 30
    /**
     * 60 bytes per hertz of sample rate caps a recording at 30 seconds.
     */
    private val maxRecordBytes: Int = config.sampleRate.value * 60
    /**
     * The initial capacity of 40 seconds is more than maxRecordBytes, so the buffer does not need
     * to grow before the cap.
     */
    private val buffer: ByteArrayOutputStream = ByteArrayOutputStream(config.sampleRate.value * 80)
    private var inSpeech = false
    private var silentFrames = 0
    private var leadingBytes = 0

    init {
        running = true
        scope.launch {
            frames.receiveAsFlow().collect {
                if (running) {
                    // The first speech frame after silence discards anything buffered and resets
                    // the leading silence count.
                    if (voiceDetector.vad.isSpeech(it)) {
                        silentFrames = 0
                        if (!inSpeech) {
                            leadingBytes = 0
                            buffer.reset()
                            inSpeech = true
                        }
                        buffer.write(it)
                        // Reaching the cap ends the recording even in the middle of speech.
                        if (buffer.size() >= maxRecordBytes) {
                            running = false
                            onRecorded.invoke(writeWav())
                        }
                    } else if (inSpeech) {
                        // silentFrames stores the buffer size after the first silent frame, which
                        // is the utterance length in bytes and not a frame count; 0 means no
                        // silence has been seen yet.
                        if (silentFrames == 0) {
                            buffer.write(it)
                            silentFrames = buffer.size()
                        } else {
                            buffer.write(it)
                            // Silence is measured as the bytes added since that mark; e.g. at
                            // 16000 Hz a mark at 40000 ends speech once the buffer reaches 72000.
                            if (buffer.size() - silentFrames >= endSilenceBytes) {
                                inSpeech = false
                                // Utterances shorter than minSpeechBytes are dropped. inSpeech is
                                // cleared but running stays true, so listening continues and the
                                // next speech frame resets the buffer.
                                if (silentFrames >= minSpeechBytes) {
                                    val file = writeWav()
                                    running = false
                                    onRecorded.invoke(file)
                                }
                            }
                        }
                    } else {
                        // The first silent frame only seeds the count, so the timeout check begins
                        // with the second frame.
                        if (leadingBytes == 0) {
                            leadingBytes = it.size
                        } else {
                            leadingBytes += it.size
                            if (leadingBytes >= noSpeechTimeoutBytes) {
                                running = false
                                onNoSpeech.invoke()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun writeWav(): File {
        val file = File.createTempFile("v2v", ".wav", context.cacheDir)
        // use closes the stream once the header and PCM data have been written.
        SentryFileOutputStream.Factory.create(FileOutputStream(file), file).use { out ->
            val wavHeader = WavHeader.createHeader(buffer.size(), 1, config.sampleRate.value, 16)
            // The header describes mono 16-bit PCM of buffer.size() bytes at the configured rate
            // and has to come before the data.
            out.write(wavHeader)
            buffer.writeTo(out)
        }
        return file
    }

    override fun close() {
        // Cancelling stops frame processing; the detector and its thread are closed on that thread.
        scope.cancel()
        scope.launch(NonCancellable) {
            running = false
            voiceDetector.close()
            dispatcher.close()
        }
    }
}
