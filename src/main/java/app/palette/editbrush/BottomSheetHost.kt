/*
 * Shows a bottom sheet of the given sheetType whose body is drawn by a SheetContent built from the
 * options, content and onDismiss passed in.
 */
package app.palette.editbrush

import androidx.compose.runtime.Composable
import app.ui.download.SwitchingCallbackC
import app.melririx.newaudio.ActionTask
import bottomsheet.ScreenNavigator
import bottomsheet.bottomSheet
import layout.BottomSheetScope

class BottomSheetHost(
    val sheetType: ExitPolicy,
    val options: SwitchingCallbackC,
    val content: ActionTask,
    val onDismiss: ScreenNavigator
) {
    @Composable
    fun BottomSheetScope.invoke() {
        // Created during composition, so a new SheetContent is built on every recomposition of
        // this scope.
        val sheet = SheetContent(options, content, onDismiss)
        bottomSheet(sheetType = sheetType, null, null, null) {
            sheet(it)
        }
    }
}
