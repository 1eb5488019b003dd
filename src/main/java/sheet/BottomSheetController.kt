package sheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens and closes one modal sheet: [show] composes it (it animates in by itself), [hide] animates
 * it out and then takes it out of composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetController(
    val sheetState: SheetState,
    private val scope: CoroutineScope,
) {
    private val open = mutableStateOf(false)

    fun isOpen(): Boolean = open.value

    fun show() {
        open.value = true
    }

    fun hide() {
        scope.launch { sheetState.hide() }.invokeOnCompletion { open.value = false }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetController(): BottomSheetController {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    return remember(sheetState, scope) { BottomSheetController(sheetState, scope) }
}

/** The modal sheet of [sheetController]; a swipe or a tap outside hides it. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppModalBottomSheet(
    sheetController: BottomSheetController,
    content: @Composable ColumnScope.() -> Unit,
) {
    ModalBottomSheet(
        onDismissRequest = { sheetController.hide() },
        sheetState = sheetController.sheetState,
        content = content,
    )
}
