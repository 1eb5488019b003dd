package bottomsheet

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.conversation.ui.ConversationContent
import app.conversation.ui.ConversationSheet
import app.ui3.ChatInitialState
import conversation.ConversationView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat history's conversation sheet, through the app's sheet state: it opens with its items and a scrim tap closes it. */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ViraBottomSheetTest {
    @Test
    fun theHistorySheetOpensWithItsItemsAndAScrimTapClosesIt() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val conversation = ConversationView("c1", "Trip plans", 0L, "", "Hello", false, 0, false)
        lateinit var state: ViraBottomSheetState
        lateinit var open: () -> Unit
        activity.setContent {
            state = rememberViraBottomSheetState()
            val (sheet, setSheet) = remember { mutableStateOf<ConversationSheet>(ConversationSheet.None) }
            open = { setSheet(ConversationSheet.Options(conversation)); state.show() }
            ConversationContent(listOf(conversation), state, rememberLazyListState(), ChatInitialState, sheet, setSheet, {}, {}, { open() }, {}, { _, _ -> }, {})
        }
        step(10)
        open()
        step(60)
        val sheetWindow = windows().single { it.javaClass.simpleName == "ViraBottomSheetWindow" }
        assertTrue(texts(sheetWindow).containsAll(listOf("Trip plans", activity.getString(ai.ralrevia.app.R.string.delete))))
        assertEquals(ViraBottomSheetValue.Expanded, state.bottomSheetState.currentValue)

        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            sheetWindow.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, 20f, 0))
        }
        step(60)
        assertFalse(state.isVisible)
        assertTrue(windows().none { it.javaClass.simpleName == "ViraBottomSheetWindow" })
        app.testing.ScreenSteps.close(controller)
    }

    @Test
    fun theAppSheetShowsItsContent() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var state: app.ui.bottomsheet.AppSheetState
        activity.setContent {
            state = app.ui.bottomsheet.rememberAppSheetState()
            if (state.isVisible) app.ui.bottomsheet.AppBottomSheet(state) { androidx.compose.material.Text("Sheet item") }
        }
        step(10)
        state.show()
        step(60)
        assertTrue(windows().flatMap { texts(it) }.contains("Sheet item"))
        app.testing.ScreenSteps.close(controller)
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList())

    private fun step(frames: Int) = repeat(frames) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        windows().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }
    }

    private fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach(::walk)
        }
        composeRoots(view).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
}
