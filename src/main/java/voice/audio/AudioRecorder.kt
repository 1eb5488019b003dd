package voice.audio

import android.media.AudioRecord
import android.os.Process

class AudioRecorder(private val detector: SpeechDetector) : AutoCloseable {

    private var recording = false
    private var recorder: AudioRecord? = null
    private var sampleRate: Int = 0
    private var frameSize: Int = 0
    private var thread: Thread? = null

    /**
     * Clearing the flag before interrupting lets the loop exit on either check.
     */
    fun stop() {
        recording = false
        thread?.interrupt()
        thread = null
        recorder?.stop()
        recorder?.release()
        recorder = null
    }

    /**
     * Only an initialized recorder is stopped; otherwise it stays set.
     */
    override fun close() {
        val r = recorder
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
            // Two bytes per sample, so a frame of 160 samples reads 320 bytes.
            val size = frameSize * 2
            while (!Thread.interrupted() && recording) {
                // A fresh array per frame, because the channel keeps the reference until the
                // detector consumes it.
                val buf = ByteArray(size)
                recorder?.read(buf, 0, size)
                detector.frames.trySend(buf)
            }
        }
    }
}
