package app.ui.screen

import android.media.MediaRecorder
import app.di.BaseViraApplication as BaseApplication
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

class AudioRecorder(val context: BaseApplication) {
    private var recorder: MediaRecorder? = null

    fun interface RecordingListener {
        fun onChanged()
    }

    /**
     * Copy-on-write lets listeners be added or removed while a notification pass iterates.
     */
    private val listeners = CopyOnWriteArrayList<RecordingListener>()

    /**
     * Atomic, so the output file can be read and swapped from different threads.
     */
    val outputFile = AtomicReference<File?>(null)
}
