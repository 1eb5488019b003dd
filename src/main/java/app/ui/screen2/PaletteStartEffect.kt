/*
 * Walks the rate limiter's request entries on the main dispatcher. An entry with a nonzero wait
 * time only shows the formatted remaining time. Otherwise its style is selected. Unless that style
 * is None, a style change request is launched, but only from the initial chat state or after a
 * clear-input event.
 */
package app.ui.screen2

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.ui3.ChatInitialState
import app.ui3.ClearInputEvent
import app.ui3.showMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import w3.S1_2
import w3.t2_2

internal suspend fun PaletteStartEffect(
    viewModel: PaletteStylizationViewModel,
    screenScope: S1_2,
    appContext: Context,
) = withContext(Dispatchers.Main.immediate) {
    for ((waitTime, item) in viewModel.stylizationRateLimiter.requests) {
        if (waitTime != 0L) {
            screenScope.b.showMessage(
                this,
                message = viewModel.stylizationRateLimiter.formatLeftTime(
                    context = appContext,
                    leftTime = waitTime,
                ),
                duration = t2_2.Long,
            )
            continue
        }

        val type = item.style
        viewModel.setSelectedStyle(type)
        // None is still selected above, so clearing the style updates the selection without
        // sending a request.
        if (type == PaletteEnhancementViewModel.None) continue

        if (!(viewModel.screenState.value is ChatInitialState || viewModel.typewriterEffectState.value is ClearInputEvent)) {
            continue
        }

        // The request runs in viewModelScope on IO, so it outlives this effect, and the loop moves
        // on without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            changeStyleRequest(
                viewModel = viewModel,
            )
        }
    }
}
