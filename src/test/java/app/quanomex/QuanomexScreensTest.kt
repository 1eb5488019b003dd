package app.quanomex

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.content.FileProvider
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.logIn
import app.testing.onboardingSeen
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Speech to text from the screens: home -> "Speech to text" -> its onboarding -> the archive, whose
 * add button offers recording a take and picking a file; a take recorded (the microphone a
 * stand-in) and a file picked (a content:// Uri of the app's own FileProvider) and uploaded show
 * in the archive under their names with their transcripts, search finds the file by a
 * word of its name, and a file that is gone gives the app's own message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [StandInMicrophone::class])
class QuanomexScreensTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    private val session = StartSession(MainActivity::class.java, File("target/quanomex"), "quanomex", standIn.server)
    private lateinit var activity: Activity

    /**
     * The screen's texts are joined with " | ", so a title directly followed by its transcript can
     * be matched as one string.
     */
    private fun screen(): String = session.texts().joinToString(" | ")

    /** The topmost clickable node from the [fromRight] side (the layout is right to left). */
    private fun topButton(fromRight: Boolean): SemanticsNode = session.allNodes()
        .filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top < 60 }
        .sortedBy { if (fromRight) -it.boundsInWindow.left else it.boundsInWindow.left }.first()

    /** The add button, "Upload files" in its sheet, and [uri] picked in the file picker it opened. */
    private fun pick(uri: Uri) {
        // The same label is clicked twice: first the add button, then the entry in the sheet it
        // opens.
        session.click("Upload files")
        session.click("Upload files")
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker must be a GET_CONTENT request, and the Uri is delivered as its OK result.
        assertTrue(picker.intent.action, picker.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        session.wait(1.5)
    }

    /** The add button, "Start recording" in its sheet, a take of three words recorded, paused and done. */
    private fun record() {
        // The record button is taken to be the lowest clickable node. It is found again before
        // each click because the tree changes between clicks.
        val recordButton = { session.allNodes().filter { SemanticsActions.OnClick in it.config }.maxBy { it.boundsInWindow.bottom } }
        session.click("Upload files")
        session.click("Start recording")
        session.expect("Tap the button to start recording")
        session.click(recordButton())
        session.wait(2.0)
        // A second tap after two seconds of recording pauses it, which the continue prompt
        // confirms.
        session.click(recordButton())
        session.expect("Tap the button to continue recording")
        session.click("Done")
    }

    @Test
    fun aTakeAndAFilePickedFromTheArchivesButtonAreTranscribedAndFoundByName() {
        val app = RuntimeEnvironment.getApplication()
        // The microphone permission is granted up front, so recording asks for nothing.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        onboardingSeen()
        appComponent().logIn(standIn.server)
        try {
            activity = session.open()
            session.click("Speech to text")
            session.expect("Turn your voice into text")
            // The top bar's leftmost clickable node moves past the speech-to-text onboarding to
            // the empty archive.
            session.click(topButton(fromRight = false))
            session.expect("Your archive is empty")

            record()
            session.expect("Transcript of rec_")
            // The take is listed as Recording 0, followed by the transcript of its rec_ file.
            assertTrue(screen(), "Recording 0 | Transcript of rec_" in screen())

            val file = File(app.filesDir, "team meeting.wav").apply { writeBytes(StandInServer.recording("one two three")) }
            pick(FileProvider.getUriForFile(app, "ai.ralrevia.app.provider", file))
            session.click("Upload files")
            session.expect("Transcript of")
            assertTrue(screen(), "team meeting.wav | Transcript of" in screen())

            // the search (the top bar's leftmost action) finds it by a word of its name
            session.click(topButton(fromRight = false))
            session.type("meeting")
            session.wait(2.5)
            assertTrue(screen(), "team meeting.wav | Transcript of" in screen())
            session.click(topButton(fromRight = true))

            pick(Uri.fromFile(File(app.filesDir, "gone.wav")))
            session.expect("Could not open the file")
        } finally {
            session.close()
        }
    }
}
