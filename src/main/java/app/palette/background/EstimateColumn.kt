/*
 * Lays out a vertical column holding a brush slider and, until brushing begins, a swipe hint. The
 * slider reads its values from the canvas state, and the hint's visibility comes from the
 * background-change state.
 */
package app.palette.background

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.brush.ui.BrushSlider
import archive.detail.DispatchingCallback
import app.melririx.newaudio.ScreenEffectHandler
import app.drawing.CanvasState
import app.palette.background.ChangeBackgroundState

@Composable
private fun AnimatedVisibilityScope.EstimateColumn(
    modifier: Modifier,
    viewModel: CanvasState,
    uiState: ChangeBackgroundState,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.size(32.dp))

        // The slider is disabled while the canvas state reports processing. Its pixel height is
        // the lazy preview value converted to float.
        BrushSlider(
            brushMode = viewModel.mode,
            isEnabled = !viewModel.isProcessing.value,
            sliderHeightPx = viewModel.lazyPreview.value.toFloat(),
            modifier = Modifier
                .fillMaxWidth(fraction = 1f)
                .padding(horizontal = 40.dp),
            onValueChange = archive.detail.DispatchingCallback(),
            onValueChangeFinished = app.melririx.newaudio.ScreenEffectHandler(),
        )

        Spacer(modifier = Modifier.size(16.dp))

        // The hint animates out once brushHasStarted turns true, and back in if it returns to
        // false.
        AnimatedVisibility(visible = !uiState.brushHasStarted) {
            Swipe(viewModel = viewModel)
        }
    }
}
