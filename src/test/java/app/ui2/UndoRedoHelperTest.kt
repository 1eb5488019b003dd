package app.ui2

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UndoRedoHelperTest {

    @Test
    fun undoNeedsMoreThanTheBaseStateAndRedoAnyEntry() = runBlocking {
        val helper = UndoRedoHelper()
        helper.undoStack.value = listOf("base")
        assertEquals(false, helper.canUndo.first { true })
        assertEquals(false, helper.canUndoOrRedo.first { true })

        helper.undoStack.value = listOf("base", "stroke")
        assertEquals(true, helper.canUndo.first { it })
        helper.undoStack.value = listOf("base")
        helper.redoStack.value = listOf("stroke")
        assertEquals(true, helper.canRedo.first { it })
        assertEquals(true, helper.canUndoOrRedo.first { it })
    }
}
