/*
 * Captures 16-bit mono microphone audio on its own thread and pushes fixed-size byte frames into
 * the detector's frames channel. start stores sampleRate and frameSize, opens the AudioRecord and
 * then spawns RecordLoop, which reads those fields and the recorder. The recording flag is shared
 * between the caller and the loop thread and ends the loop when cleared. stop and close stop and
 * release the recorder and interrupt the thread.
 */
package voice.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Process

class AudioRecorder(private val detector: SpeechDetector) : AutoCloseable {

    private var recording = false
    private var recorder: AudioRecord? = null
    private var sampleRate: Int = 0
    private var frameSize: Int = 0
    private var thread: Thread? = null

    /**
     * Starts reading 16-bit mono frames of [frameSize] samples from the microphone at [sampleRate]
     * and hands each to the detector. Needs the RECORD_AUDIO permission.
     */
    @SuppressLint("MissingPermission")
    fun start(sampleRate: Int, frameSize: Int) {
        // A second start while recording is ignored, so only one recorder and one loop thread are
        // created.
        if (recording) return
        this.sampleRate = sampleRate
        this.frameSize = frameSize
        val minBuffer = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        // The buffer holds at least frameSize * 4 bytes, two frames of 16-bit samples; e.g.
        // frameSize 512 gives 2048 bytes unless the platform minimum is larger.
        val audioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT, maxOf(minBuffer, frameSize * 4)
        )
        recorder = audioRecord
        audioRecord.startRecording()
        recording = true
        thread = Thread(RecordLoop(), "v2vRecorder").also { it.start() }
    }

    fun stop() {
        recording = false
        thread?.interrupt()
        thread = null
        recorder?.stop()
        recorder?.release()
        recorder = null
    }

    override fun close() {
        val r = recorder
        // close only stops and releases a recorder that reached STATE_INITIALIZED.
        if (r != null && r.state == AudioRecord.STATE_INITIALIZED) {
            r.stop()
            r.release()
            recorder = null
        }
        thread?.let { it.interrupt(); thread = null }
    }

    inner class RecordLoop : Runnable {
        override fun run() {
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
            // Each 16-bit sample is two bytes, so a frame of 512 samples reads 1024 bytes.
            val size = frameSize * 2
            while (!Thread.interrupted() && recording) {
                // A new array is needed for each frame because the channel keeps the reference
                // until the detector consumes it.
                val buf = ByteArray(size)
                recorder?.read(buf, 0, size)
                // The detector's channel is unlimited, so trySend does not drop frames for lack of
                // capacity.
                detector.frames.trySend(buf)
            }
        }
    }
}
