/*
 * Hides the sheet when the loading flag reads false, and otherwise does nothing.
 */
package app.talravio.filecreation

import androidx.compose.runtime.State
import bottomsheet.ViraBottomSheetState as SheetController

suspend fun LoadingStateEffect(controller: SheetController, state: State<Boolean>) {
    if (!state.value) controller.hide()
}
