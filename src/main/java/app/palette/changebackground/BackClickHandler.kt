/*
 * Back-press handler usable as a plain function. When the screen state allows closing directly, it
 * calls onBack; otherwise it launches the coroutine that shows the delete confirmation and closes
 * the controller.
 */
package app.palette.changebackground

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import navigation.ChangeBackgroundResultController
import app.colorpicker.BottomSheetState

class BackClickHandler(
    val onBack: () -> Unit,
    val scope: CoroutineScope,
    val stateHolder: MutableState<PaletteChangeBackgroundActionScreenState>,
    val viewModel: PaletteChangeBackgroundActionViewModel,
    val controller: ChangeBackgroundResultController,
    val resultState: MutableState<BottomSheetState>
) : () -> Any {
    override fun invoke(): Any {
        return if (stateHolder.value.closeDirectly) {
            onBack()
            // Unit is returned explicitly so this branch yields a value; the other branch returns
            // the launched Job.
            Unit
        } else {
            scope.launch {
                BackClickCoroutine(viewModel, controller, resultState)
            }
        }
    }

}
