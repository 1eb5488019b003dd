package app.ui.screen

import android.media.MediaRecorder
import android.app.Application
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class AudioRecorder(val context: Application) {
    private var recorder: MediaRecorder? = null

    fun interface RecordingListener {
        fun onChanged()
    }

    /** Told when a recording starts, and when the listener is to let go of the recorder. */
    interface Listener {
        fun onRecordingStarted()
        fun release()
    }

    /**
     * Copy-on-write lets listeners be added or removed while a notification pass iterates.
     */
    val listeners = CopyOnWriteArrayList<Listener>()

    /**
     * Atomic, so the output file can be read and swapped from different threads.
     */
    val outputFile = AtomicReference<File?>(null)

    /** The recorder of the current take; the recording screen sets it and clears it. */
    var mediaRecorder: MediaRecorder?
        get() = recorder
        set(value) { recorder = value }

    /** The file of the current take. */
    val fileHolder: AtomicReference<File?> get() = outputFile
}
