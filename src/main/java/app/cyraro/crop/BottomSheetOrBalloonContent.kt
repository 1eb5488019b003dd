/*
 * Draws either a crop bottom sheet body or a balloon body from one class whose untyped fields
 * change meaning per branch, so callers must pass a target, extra and receiver of the types that
 * branch casts them to. For the sheet, target is the crop view model whose sheetState feeds
 * StateContentHost, and a successful load builds a CropOverlayContent from onDismissAction and
 * extra. For the balloon, extra is a composable lambda drawn right-to-left, target is a boolean
 * state, and onDismissAction becomes the balloon's dismiss listener.
 */
package app.cyraro.crop

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import com.skydoves.balloon.compose.BalloonWindow

class BottomSheetOrBalloonContent(
    private val contentType: Int,
    private val target: Any,
    private val extra: Any,
    private val onDismissAction: () -> Unit
) {
    // contentType 0 draws the bottom sheet body, any other value the balloon body
    @Composable
    fun invoke(receiver: Any) {
        when (contentType) {
            0 -> (receiver as ColumnScope).ViraBottomSheetContent()
            else -> BalloonContent(receiver as BalloonWindow)
        }
    }

    @Composable
    fun ColumnScope.ViraBottomSheetContent() {
            val viewModel = target as CyraroCropViewModel
            StateContentHost(
                viewModel = viewModel.sheetState,
                onCrop = null,
                onZoomBy = null,
                onChange = null,
                onLoadSuccess = {
                    CropOverlayContent(
                        onCrop = onDismissAction as DeferredActionRunner,
                        toolbarController = extra as ScreenNavigator,
                    ).invoke(it)
                },
            )
        }

    @Composable
    fun BalloonContent(
            balloonWindow: BalloonWindow,
        ) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                ChatScreenLambda(extra as ComposableLambda, 1, balloonWindow).invoke()
            }
            val showBalloon = target as MutableState<Boolean>
            val value = showBalloon.value
            // Keyed on the current boolean, so the effect is cancelled and relaunched each time
            // the state flips.
            LaunchedEffect(
                value,
                remember(showBalloon, balloonWindow) { RandomPromptGenerator(balloonWindow, showBalloon, null) },
            )
            // Both listeners are set again on each recomposition, and remember keeps the same
            // listener objects until their keys change.
            balloonWindow.setOnBalloonDismissListener(
                remember(onDismissAction) { BalloonDismissAction(16, onDismissAction) }
            )
            balloonWindow.setOnBalloonClickListener(remember(balloonWindow) { CallbackLambda(5, balloonWindow) })
        }

}
