package app.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Drives the screens of every window (the activity's, sheets', dialogs') as a finger would: runs the
 * main looper in frames, laying the Compose roots out after each, finds nodes by their text and
 * clicks or types into them.
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
object ScreenSteps {
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    private fun roots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())

    /** Runs [frames] frames of 16 ms of main-looper time (background threads get the same in real time). */
    fun step(frames: Int = 1) = repeat(frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        Thread.sleep(16)
        windows().flatMap(::roots).forEach { it.measureAndLayoutForTest() }
    }

    fun nodes(): List<SemanticsNode> {
        val out = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach(::walk)
        }
        windows().filter { it.isAttachedToWindow }.flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text } ?: "") +
            (node.config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    fun texts(): List<String> = nodes().map(::text).filter { it.isNotBlank() }

    /** Steps until a node shows [text] (or [timeoutMillis] of looper time pass). */
    fun await(text: String, timeoutMillis: Long = 20_000): Boolean {
        repeat((timeoutMillis / 16).toInt()) {
            if (nodes().any { text in text(it) }) return true
            step()
        }
        return false
    }

    /** Clicks the enabled clickable node that shows [text], or holds it; false if there is none. */
    fun click(text: String): Boolean {
        for (node in nodes()) {
            if (text(node) != text) continue
            var at: SemanticsNode? = node
            var depth = 0
            while (at != null && depth++ < 3 && at.config.getOrNull(SemanticsActions.OnClick) == null) at = at.parent
            if (at?.config?.getOrNull(SemanticsActions.OnClick) == null) continue
            if (at == null || at.config.contains(SemanticsProperties.Disabled)) continue
            at.config[SemanticsActions.OnClick].action!!.invoke()
            step(5)
            return true
        }
        return false
    }

    /** Types [value] into the first editable field (after [index] others). */
    fun type(value: String, index: Int = 0) {
        val field = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        step(5)
    }

    /** Marks the app's onboarding as seen, as its screen does, running the main looper until a fresh helper reads it back. */
    fun onboardingSeen() {
        val factory = appComponent().factory()
        factory.create("appOnboardingCompleted").setOnboardingIsShown()
        var helper = factory.create("appOnboardingCompleted")
        awaitMain {
            val show = helper.events.tryReceive().getOrNull()
            if (show == true) helper = factory.create("appOnboardingCompleted")
            show == false
        }
    }

    /**
     * Destroys the activity and lets the frames it asked for run out (as StartSession.close does), so
     * the next test's screens get their frames; every test that drives screens ends with this.
     */
    fun close(controller: org.robolectric.android.controller.ActivityController<*>) {
        controller.pause().stop().destroy()
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
    }
}
