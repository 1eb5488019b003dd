/*
 * Renders the exit dialog, passing it a dismiss action remembered per onCrop instance and a second
 * action built from toolbarController on every recomposition.
 */
package app.cyraro.crop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class CropOverlayContent(
    private val onCrop: DeferredActionRunner,
    private val toolbarController: ScreenNavigator
) {

    @Composable
    fun invoke(it: MutableState<*>) {
                    ExitDialog.ExitDialogContent(
                        remember(onCrop) { DialogDismissAction(11, onCrop) },
                        DismissActionAlt(toolbarController, 1),
                    )
    }
}
