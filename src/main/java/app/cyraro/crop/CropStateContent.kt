/*
 * Maps the crop view model's image load state to the screen body: a centered 48dp loading
 * indicator while loading, or the bottom bar once a bitmap is available. The bar reads the current
 * values of the held MutableStates during composition, so a change to any of them recomposes it.
 * Its callbacks are built from those same states, the navigator and the view model.
 */
package app.cyraro.crop

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class CropStateContent(
    private val isLoading: MutableState<Boolean>,
    private val isEnabled: MutableState<Boolean>,
    private val cropRect: MutableState<LoginOtpViewModel>,
    private val errorState: MutableState<UploadStatus2>,
    private val mediaController: ScreenNavigator,
    private val cropViewModel: CyraroCropViewModel
) {

    @Composable
fun invoke(state: CyraroCropViewModel.ImageLoadState) {
    // Only Loading and Success are handled here, and any other state draws nothing.
    when (state) {
                CyraroCropViewModel.ImageLoadState.Loading -> {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        LoadingIndicator(modifier = Modifier.size(48.dp))
                    }
                }
                is CyraroCropViewModel.ImageLoadState.Success -> {
                    // Callbacks keyed on a state are remembered so they stay the same across
                    // recompositions, while the navigator and view model actions are created anew
                    // each time.
                    CropBottomBar(
                        imageBitmap = state.imageBitmap,
                        isEnabled = isEnabled.value,
                        isLoading = isLoading.value,
                        cropRect = cropRect.value,
                        errorState = errorState.value,
                        onRotationChange = remember(isLoading) { StateAction(0x8, isLoading) },
                        onBack = DismissAction22(mediaController, 4),
                        onReset = remember(isEnabled) { StateCallback(4, isEnabled) },
                        onCrop = ViewModelAction(0xA, cropViewModel),
                        null,
                    )
                }
            }
}
}
