/*
 * Chooses one of three sheets from the ActionInvoker value and connects each sheet's buttons to
 * the caller's callbacks or to actions built from theme. Lambdas are wrapped in remember so each
 * keeps one instance across recompositions until its keys change.
 */
package melririx.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.compose2.RegenerateDialog
import app.melririx.newaudio.SheetDismissAction
import app.melririx.newaudio.SheetHideAction
import app.editor.DeleteFileBottomSheet
import app.editor.SubmitCancelContent
import app.files2.ProcessedFileView
import palette.enhancement.start.ScreenActionLambda
import app.cyraro.details.FinishActivityAction
import app.ui.dialog3.ActionCallback
import bottomsheet.ScreenNavigator

@Composable
fun DetailTabsContent(
    selected: ActionInvoker,
    navigation: ScreenActionLambda,
    viewModelState: FinishActivityAction,
    fileLoader: (String) -> Unit,
    audioItem: ProcessedFileView,
    theme: ScreenNavigator,
) {
    when (selected) {
        ActionInvoker.Delete -> {
            // Success runs the navigation callback, and an empty file name is passed.
            DeleteFileBottomSheet(
                onSuccess = remember(navigation) {
                    { navigation.invoke() }
                },
                onDismiss = ActionCallback(theme, 1),
                fileName = "",
            )
        }
        ActionInvoker.SubmitCancel -> {
            SubmitCancelContent(
                null,
                onSuccess = SheetDismissAction(theme, 4),
                onDismiss = remember(viewModelState) {
                    { viewModelState.invoke() }
                },
            )
        }
        ActionInvoker.Regenerate -> {
            // Keyed on both fileLoader and audioItem, so a new item rebuilds the lambda and the
            // download asks for the current filePath rather than a stale one.
            RegenerateDialog(
                onConfirm = SheetHideAction(theme, 1),
                onDownload = remember(fileLoader, audioItem) {
                    { fileLoader(audioItem.filePath) }
                },
            )
        }
    }
}
