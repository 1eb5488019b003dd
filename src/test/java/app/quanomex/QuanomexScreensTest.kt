@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.quanomex

import ai.ralrevia.app.MainActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.FileProvider
import app.testing.StandInServerRule
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/**
 * Speech to text from the screens: home -> "Speech to text" -> its onboarding -> the archive, whose
 * add button offers picking a file; a file picked (a content:// Uri of the app's own FileProvider)
 * and uploaded shows in the archive under its own name with its transcript, search finds it by a
 * word of its name, and a file that is gone gives the app's own message.
 */
@RunWith(RobolectricTestRunner::class)
class QuanomexScreensTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
    }

    private lateinit var activity: Activity

    private fun roots(): List<ViewRootForTest> {
        val found = ArrayList<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) found += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // the sheets are windows of their own
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        (listOf(activity.window.decorView) + views.filterIsInstance<View>()).distinct().filter { it.isShown }.forEach(::walk)
        return found
    }

    /** Runs the main looper in small slices (the screens' animations keep asking for frames). */
    private fun step(millis: Long = 500) {
        repeat((millis / 20).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
            roots().forEach { it.measureAndLayoutForTest() }
        }
    }

    private fun nodes(): List<SemanticsNode> = roots().flatMap { root ->
        generateSequence(listOf(root.semanticsOwner.unmergedRootSemanticsNode)) { it.flatMap(SemanticsNode::children).ifEmpty { null } }.flatten()
    }.filter { it.layoutInfo.isPlaced }

    private fun label(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    private fun screen(): String = nodes().map(::label).filter { it.isNotBlank() }.joinToString(" | ")

    /** Clicks, as a finger would, the enabled node that shows [text] or holds it. */
    private fun click(text: String) {
        var node: SemanticsNode? = nodes().last { label(it).contains(text) }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        click(node ?: error("no '$text' in ${screen()}"))
    }

    private fun click(node: SemanticsNode) {
        check(node.config.getOrNull(SemanticsProperties.Disabled) == null) { "'${label(node)}' is disabled" }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step(1500)
    }

    /** The topmost clickable node from the [fromRight] side (the layout is right to left). */
    private fun topButton(fromRight: Boolean): SemanticsNode = nodes()
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.boundsInWindow.top < 60 }
        .sortedBy { if (fromRight) -it.boundsInWindow.left else it.boundsInWindow.left }.first()

    /** The add button, "Upload files" in its sheet, and [uri] picked in the file picker it opened. */
    private fun pick(uri: Uri) {
        click("Upload files")
        click("Upload files")
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertTrue(picker.intent.action, picker.intent.action == Intent.ACTION_GET_CONTENT)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        step(1500)
    }

    @Test
    fun aFilePickedFromTheArchivesButtonIsTranscribedUnderItsNameAndFound() {
        val app = RuntimeEnvironment.getApplication()
        val factory = appComponent().factory()
        factory.create("appOnboardingCompleted").setOnboardingIsShown()
        var helper = factory.create("appOnboardingCompleted")
        awaitMain {
            val show = helper.events.tryReceive().getOrNull()
            if (show == true) helper = factory.create("appOnboardingCompleted")
            show == false
        }
        appComponent().logIn(standIn.server)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        step(6000)
        click("Speech to text")
        assertTrue(screen(), screen().contains("Turn your voice into text"))
        click(topButton(fromRight = false))
        assertTrue(screen(), screen().contains("Your archive is empty"))

        val file = File(app.filesDir, "team meeting.wav").apply { writeBytes(StandInServer.recording("one two three")) }
        pick(FileProvider.getUriForFile(app, "ai.ralrevia.app.provider", file))
        click("Upload files")
        val end = System.currentTimeMillis() + 20_000
        while (!screen().contains("Transcript of") && System.currentTimeMillis() < end) step(200)
        assertTrue(screen(), Regex("team meeting.wav \\| Transcript of .*seconds of audio").containsMatchIn(screen()))

        // the search (the top bar's leftmost action) finds it by a word of its name
        click(topButton(fromRight = false))
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("meeting"))
        step(2500)
        assertTrue(screen(), Regex("team meeting.wav \\| Transcript of").containsMatchIn(screen()))
        click(topButton(fromRight = true))

        pick(Uri.fromFile(File(app.filesDir, "gone.wav")))
        assertTrue(screen(), screen().contains("Could not open the file"))
    }
}
