/*
 * Collects the view model's event stream and shows a short snackbar for each UiError marked
 * isSnack, ignoring other events. It suspends for as long as collection runs.
 */
package app.talravio.filecreation

import androidx.compose.material3.SnackbarHostState
import app.ui3.UiError
import app.ui3.showShortMessage
import kotlinx.coroutines.CoroutineScope

suspend fun LoadFileEffect(
    scope: CoroutineScope,
    viewModel: PaletteEnhancementContent,
    store: SnackbarHostState
) = viewModel.events.collect { event ->
    when (event) {
        is UiError ->  {
            if (event.isSnack) showShortMessage(store, scope, event.message)
        }
    }
}
