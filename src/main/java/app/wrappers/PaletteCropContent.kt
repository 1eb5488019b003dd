/*
 * Turns a crop load state into screen content: a centred 48 dp preview while loading, then the
 * crop layout fed with the decoded bitmap, the current flag and option values, and helpers built
 * from the shared mutable states.
 */
package app.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.drawing2.LoginOtpViewModel
import app.drawing2.UploadStatus2
import app.melririx.newaudio.ComposeCallbacks
import app.ui.actions.AsyncActionRunner

/**
 * Returns a composable lambda, so the states and callbacks are bound once and the caller passes
 * only the latest LoadState.
 */
fun PaletteCropContent(
    isLoading: MutableState<Boolean>,
    onDone: () -> Unit,
    isEnabled: MutableState<Boolean>,
    cropState: MutableState<LoginOtpViewModel>,
    cropOptions: MutableState<UploadStatus2>,
    viewModel: PaletteCropViewModel,
): @Composable (PaletteCropViewModel.LoadState) -> Unit = { state ->
    when (state) {
        PaletteCropViewModel.LoadState.Loading -> {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) { CropPreview(modifier = Modifier.size(48.dp)) }
        }

        is PaletteCropViewModel.LoadState.Success -> {
            // Reading each .value here subscribes this composition, so any change recomposes the
            // layout; the runner and setter are remembered per MutableState object and are rebuilt
            // only when a different one is passed.
            CropLayout(
                state.imageBitmap,
                isEnabled.value,
                isLoading.value,
                cropState.value,
                cropOptions.value,
                remember(isLoading) { AsyncActionRunner(isLoading = isLoading) },
                onDone,
                remember(isEnabled) { StateSetter(isEnabled) },
                ComposeCallbacks<PaletteCropViewModel>(viewModel),
            )
        }
    }
}
