package app.quanomex

import android.media.MediaRecorder
import java.io.FileDescriptor
import java.io.FileOutputStream
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaRecorder
import standin.StandInServer

/**
 * Stand-in for the device's microphone: Robolectric's MediaRecorder writes nothing, so this one
 * writes a made-up take (a WAV of three tone bursts, as three spoken words) to the recorder's file
 * when it stops.
 */
@Implements(MediaRecorder::class)
class StandInMicrophone : ShadowMediaRecorder() {
    private var output: FileDescriptor? = null

    @Implementation
    override fun setOutputFile(fd: FileDescriptor) {
        output = fd
        super.setOutputFile(fd)
    }

    @Implementation
    override fun stop() {
        super.stop()
        output?.let { FileOutputStream(it).write(StandInServer.recording("one two three")) }
    }
}
