/*
 * Listens to the view model's rate limiter events while composed and reacts to each one by its
 * seconds value.
 */
package melririx.detail

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.state.ScreenScope
import app.ui3.showMessage
import bottomsheet.ScreenNavigator
import material.MessageHostState
import material.MessageLength

@Composable
internal fun StatusCollectEffect(
    viewModel: MelririxDetailViewModel,
    navigator: ScreenNavigator,
    snackbarHost: MessageHostState,
    onEvent: ScreenScope,
    context: Context, parentViewModel: MelririxDetailViewModel
) {
    // Keyed on the events object, so iteration restarts only if that object changes.
    LaunchedEffect(viewModel.rateLimiter.events) {
        for ((sec, _) in viewModel.rateLimiter.events) {
            // Zero seconds pauses the parent player if it is playing, marks the selection NotReady
            // and navigates back. Any other value shows a message formatted from the seconds, as a
            // long message.
            if (sec == 0L) {
                with(parentViewModel.audioPlayer) {
                    if (isPlaying()) pause()
                }
                viewModel.selectionState.value = DetailState.NotReady
                navigator.goBack()
            } else {
                val msg = viewModel.rateLimiter.formatMessage(context, sec)
                showMessage(snackbarHost, onEvent, msg, MessageLength.Long)
            }
        }
    }
}
