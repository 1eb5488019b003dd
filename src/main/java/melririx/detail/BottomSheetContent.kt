/*
 * Wraps the detail screen's action sheets in AnimatedSheetContent and passes the screen's
 * callbacks, view model action and audio item unchanged to DetailTabsContent, which picks the
 * sheet.
 */
package melririx.detail

import androidx.compose.runtime.Composable
import app.files2.ProcessedFileView
import palette.enhancement.start.ScreenActionLambda
import app.cyraro.details.FinishActivityAction
import app.ui.screen.AnimatedSheetContent
import bottomsheet.ScreenNavigator

@Composable
fun BottomSheetScope.BottomSheetContent(
    selected: ActionInvoker,
    navigator: ScreenActionLambda,
    viewModel: FinishActivityAction,
    onPlay: (String) -> Unit,
    audio: ProcessedFileView,
    theme: ScreenNavigator,
) {
    // The block's selected shadows the parameter, so the sheet drawn follows the value
    // AnimatedSheetContent passes in.
    AnimatedSheetContent(selected, null, null, null) { selected ->
        DetailTabsContent(
            selected = selected,
            navigation = navigator,
            viewModelState = viewModel,
            fileLoader = onPlay,
            audioItem = audio,
            theme = theme,
        )
    }
}
