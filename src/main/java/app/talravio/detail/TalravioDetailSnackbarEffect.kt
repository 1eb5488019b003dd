/*
 * Suspending effect that collects the view model's events. For each UiError flagged isSnack, it
 * shows a short snackbar with that error's message, launched through the scope given to the
 * constructor.
 */
package app.talravio.detail

import androidx.compose.material.SnackbarHostState
import app.ui3.UiError
import app.ui.common.showShortMessage
import kotlinx.coroutines.flow.collectLatest

/**
 * Effect that shows snackbar when events occur.
 */
internal fun interface TalravioDetailSnackbarEffect {
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope)
}

internal class TalravioDetailSnackbarEffectImpl(
    private val viewModel: TalravioDetailsViewModel,
    private val snackBarState: SnackbarHostState,
    private val scope: kotlinx.coroutines.CoroutineScope
) : TalravioDetailSnackbarEffect {
    override suspend fun invoke(coroutineScope: kotlinx.coroutines.CoroutineScope) {
        // collectLatest suspends for as long as the flow is collected, and it cancels the handling
        // of an event when a newer one arrives. Events that are not snack errors are skipped.
        viewModel.events.collectLatest { event ->
            if (event is UiError && event.isSnack) {
                snackBarState.showShortMessage(scope, event.message)
            }
        }
    }
}
