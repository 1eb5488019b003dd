/*
 * A suspending loop that drains the view model's event channel and turns each event into a UI
 * effect: a snackbar, a share callback, an error state followed by navigating back, or a
 * rate-limit snackbar. It must run inside a coroutine for as long as events should be handled, and
 * it returns only when the channel closes. The scope argument is used only for the rate-limit
 * message.
 */
package app.palette.changebackground

import android.content.Context
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class PaletteChangeBackgroundActionCollector(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val shareCallback: PaletteShareCallback,
    private val dismissCallback: ScreenNavigator,
    private val sessionHolder: ScaffoldState,
    private val uiState: MutableState<ExecutionalErrorState>
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
        // Events are handled one at a time in arrival order. While a branch suspends, later events
        // wait in the channel.
        for (event in viewModel.eventChannel) {
            when (event) {
                is ScreenEvent.SnackError -> {
                    showMessageSuspend(snackbarHost, context.getString(event.type.messageResId))
                    // Runs only after showMessageSuspend returns. The flag is not set before the
                    // message call completes.
                    viewModel.markFirstPromptShown()
                }
                is ScreenEvent.MultipleResult -> {
                    shareCallback.invoke(
                        event.imagePaths,
                        event.imageUrl,
                        event.processedItemId
                    )
                }
                is ScreenEvent.ExecutionalError -> {
                    // The when is exhaustive over the sealed GenerationErrorType, so adding a new
                    // type fails to compile until it gets a branch here.
                    uiState.value = when (event.type) {
                        GenerationErrorType.InvalidMask -> {
                            ExecutionalErrorState.ContinuableExecutionalError(event.type.messageResId)
                        }
                        GenerationErrorType.InvalidPrompt,
                        GenerationErrorType.UnknownError,
                        GenerationErrorType.VqaError -> {
                            ExecutionalErrorState.NotContinuableExecutionalError(event.type.messageResId)
                        }
                    }
                    // The error state is written before navigation, and markFirstPromptShown
                    // follows both.
                    dismissCallback.navigateBack()
                    viewModel.markFirstPromptShown()
                }
                is ScreenEvent.RateLimit -> {
                    // Uses the scaffold's own snackbar host rather than the injected one, with a
                    // long duration. The remaining time is converted, then formatted with the view
                    // model's formatter and the context.
                    showMessage(
                        sessionHolder.snackbarHostState,
                        scope,
                        viewModel.timeFormatter.format(context, yb.b_2.i(event.remaining)),
                        SnackbarDuration.Long
                    )
                }
            }
        }
    }
}
