/*
 * Dispatches a one-argument callback by an integer mode. Mode 0 adjusts an activity's status bar
 * from a disposable effect, mode 1 starts a background job on a view model, mode 2 formats one
 * collection element, mode 3 ends a pointer gesture on a canvas state, and every other mode calls
 * a value provider. The argument and the captured object are cast to the types each mode expects,
 * so pairing a mode with the wrong object throws ClassCastException.
 */
package app.ui.wrappers

import android.os.Build
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.lifecycle.viewModelScope
import app.grid.CyraroArchiveListViewModel
import app.grid.RetryRequestLambda
import app.ui.actions.EventLambda
import app.drawing.CanvasState
import gestures.consumeChange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import providers.ValueProvider
import ui.ScreenStatus
import system.configureWindow
import theme.AppColors

/**
 * Runs one of several callbacks, chosen by [layoutMode], on [strategyAnalyzer].
 */
class ActionLambda(
    private val layoutMode: Int,
    private val strategyAnalyzer: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (layoutMode) {
            0 -> {
                val effectScope = p1 as DisposableEffectScope
                val activity = strategyAnalyzer as ComponentActivity
                // The color is read before any change so the dispose block can put the original
                // back.
                val bubbleState = activity.window.statusBarColor
                val currentWindow = activity.window
                // The same check chooses both the setup and the undo path, so each path reverses
                // exactly what it did: the color on API 30 and up, and the no-limits flag below
                // that.
                val mutationEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                if (mutationEnabled) {
                    configureWindow(currentWindow)
                    activity.window.statusBarColor = AppColors.statusBar.toArgb()
                } else {
                    currentWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                }

                // Restores the previous status bar state when the effect leaves the composition
                return effectScope.onDispose {
                    if (mutationEnabled) {
                        activity.window.statusBarColor = bubbleState
                    } else {
                        currentWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                    }
                }
            }

            1 -> {
                val argumentNodes = strategyAnalyzer as CyraroArchiveListViewModel
                // Setting the flag before launching stops repeated calls from starting a second
                // job until the flag is cleared again; invokeOnCompletion runs its handler whether
                // the job completes, fails or is cancelled.
                if (!argumentNodes.isEstimateWarningPending) {
                    argumentNodes.isEstimateWarningPending = true
                    argumentNodes.viewModelScope.launch(
                        Dispatchers.IO,
                        block = RetryRequestLambda(argumentNodes, null)
                    ).invokeOnCompletion(EventLambda(3, argumentNodes))
                }
                return Unit
            }

            2 -> {
                // The identity check keeps a collection that contains itself from recursing when
                // printed, and a null element yields "null".
                return if (p1 === strategyAnalyzer) {
                    "(this Collection)"
                } else {
                    p1.toString()
                }
            }

            3 -> {
                val encodedText = p1 as PointerInputChange
                val envVars = strategyAnalyzer as CanvasState
                envVars.setStatus(ScreenStatus.Up)
                envVars.setBusy(false)
                consumeChange(encodedText)
                return Unit
            }

            else -> {
                // Covers every other mode, negative values included.
                return (strategyAnalyzer as ValueProvider).invoke()
            }
        }
    }
}
