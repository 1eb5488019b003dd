/*
 * Drives the app's bottom sheet inside a Robolectric activity opened by StartSession, checking it
 * through the sheet state, the session's windows and the texts it finds. Each test sets Compose
 * content that remembers a ViraBottomSheetState, waits for the first frame, shows the sheet and
 * waits again. It then finds the single window whose class is ViraBottomSheetWindow. The session
 * is closed in finally, so a failed assertion still releases it.
 */
package bottomsheet

import ai.ralrevia.app.start.StartSession
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.conversation.ui.ConversationContent
import app.conversation.ui.ConversationSheet
import app.ui3.ChatInitialState
import conversation.ConversationView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat history's conversation sheet, through the app's sheet state: it opens with its items and a scrim tap closes it. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class ViraBottomSheetTest {
    /**
     * JUnit 4 builds a new instance for each test, so each test opens and closes its own session
     * over the same folder and name.
     */
    private val session = StartSession(ComponentActivity::class.java, File("target/sheets"), "sheets")

    @Test
    fun theHistorySheetOpensWithItsItemsAndAScrimTapClosesIt() = try {
        val activity = session.open() as ComponentActivity
        val conversation = ConversationView("c1", "Trip plans", 0L, "", "Hello", false, 0, false)
        // Both are assigned inside the composition, so they can only be used after the first
        // frame; that is why the test waits 0.2 s before calling open.
        lateinit var state: ViraBottomSheetState
        lateinit var open: () -> Unit
        activity.setContent {
            state = rememberViraBottomSheetState()
            val (sheet, setSheet) = remember { mutableStateOf<ConversationSheet>(ConversationSheet.None) }
            // The sheet's content is set to the conversation's options before the state is shown,
            // so the sheet opens with that conversation's title and its delete item already in
            // place.
            open = { setSheet(ConversationSheet.Options(conversation)); state.show() }
            ConversationContent(listOf(conversation), state, rememberLazyListState(), ChatInitialState, sheet, setSheet, {}, {}, { open() }, {}, { _, _ -> }, {})
        }
        session.wait(0.2)
        open()
        session.wait(1.0)
        val sheetWindow = session.windows().single { it.javaClass.simpleName == "ViraBottomSheetWindow" }
        assertTrue(session.texts().containsAll(listOf("Trip plans", activity.getString(ai.ralrevia.app.R.string.delete))))
        assertEquals(ViraBottomSheetValue.Expanded, state.bottomSheetState.currentValue)

        // A down and an up at the same moment and point make a tap. The point (20, 20) is in the
        // sheet window's own coordinates, near its top-left corner, where the test expects the
        // scrim rather than the sheet.
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            sheetWindow.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 20f, 20f, 0))
        }
        session.wait(1.0)
        assertFalse(state.isVisible)
        // After the scrim tap, the window itself must be gone, not just hidden by the state.
        assertTrue(session.windows().none { it.javaClass.simpleName == "ViraBottomSheetWindow" })
    } finally {
        session.close()
    }

    @Test
    fun theScrimLetsTheScreenBehindShowThrough() = try {
        val activity = session.open() as ComponentActivity
        lateinit var state: ViraBottomSheetState
        activity.setContent {
            state = rememberViraBottomSheetState()
            if (state.isVisible) ViraBottomSheet(state) { Text("Sheet") }
        }
        session.wait(0.2)
        state.show()
        session.wait(1.0)
        val sheetWindow = session.windows().single { it.javaClass.simpleName == "ViraBottomSheetWindow" }
        val drawn = Bitmap.createBitmap(sheetWindow.width, sheetWindow.height, Bitmap.Config.ARGB_8888)
        // The window is drawn over white so that a see-through scrim blends with it. A red channel
        // of 255 would mean nothing covered that pixel, and values near 0 would mean an opaque
        // dark layer.
        Canvas(drawn).apply { drawColor(Color.WHITE); sheetWindow.draw(this) }
        val scrim = drawn.getPixel(20, 20)
        assertTrue("the scrim over white: ${Integer.toHexString(scrim)}", Color.red(scrim) in 60..200) // the scrim colour's own alpha, not opaque
    } finally {
        session.close()
    }
}
