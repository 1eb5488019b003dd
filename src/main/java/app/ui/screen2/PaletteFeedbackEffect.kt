/*
 * Iterates the view model's effects on the main dispatcher and turns each stylization error into
 * UI. An execution error sets the toolbar state and then closes the navigator. A snackbar error
 * shows a short message from its string resource. A rate-limit error shows a long message with the
 * remaining wait.
 */
package app.ui.screen2

import android.content.Context
import app.ui3.showMessage
import app.ui3.showShortMessage
import bottomsheet.ScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import w3.A2_2
import w3.S1_2
import w3.t2_2

internal suspend fun PaletteFeedbackEffect(
    viewModel: PaletteStylizationViewModel,
    navigator: ScreenNavigator,
    columnScope: A2_2,
    appContext: Context,
    screenScope: S1_2,
) = withContext(Dispatchers.Main.immediate) {
    for (event in viewModel.effects) {
        when (event) {
            is StylizationError.ExecutionError -> {
                viewModel.setToolbarState(StylizationEffect.StylizationExecution(event.type))
                navigator.close()
            }

            is StylizationError.SnackBarError -> {
                columnScope.showShortMessage(
                    this,
                    message = appContext.getString(event.type.resId)
                )
            }

            is StylizationError.RateLimitError -> {
                // The Duration is cut to whole milliseconds before formatting, so 90.7 seconds
                // becomes 90700.
                screenScope.b.showMessage(
                    this,
                    message = viewModel.stylizationRateLimiter.formatLeftTime(
                        context = appContext,
                        leftTime = event.leftTime.inWholeMilliseconds,
                    ),
                    duration = t2_2.Long,
                )
            }
        }
    }
}
