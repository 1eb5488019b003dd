/*
 * Drives the mask step of a background change. The view model's state gives the photo, the
 * progress and a stored error, while one-off results arrive on its event channel and are held as a
 * local mask and a failure flag. A received mask path replaces the whole screen with the action
 * screen, which reuses this view model and this snackbar host.
 */
package app.palette.background

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import image.RemoteImage

/**
 * The change-background start screen on the photo the editor was opened on: the photo, and the
 * button asking for its subject mask; once the server has made the mask, the action screen.
 */
@Composable
internal fun PaletteChangeBackgroundStartRoute(pickedImage: String) {
    // One view model a photo: it reads the photo from the start screen's store when it is built.
    val viewModel = hiltViewModel<PaletteChangeBackgroundStartViewModel>(key = pickedImage)
    // Collection pauses below the started lifecycle state, and the StateFlow hands over its latest
    // value on return.
    val state by viewModel._uiStateFlow.collectAsStateWithLifecycle()
    // Keyed on the photo, so opening another photo drops the old mask and the old failure flag.
    var mask by remember(pickedImage) { mutableStateOf<String?>(null) }
    var failed by remember(pickedImage) { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    // Reads events until the effect is cancelled, which happens when the screen leaves or the view
    // model changes; showSnackbar suspends until the message goes, so later events wait behind it.
    LaunchedEffect(viewModel) {
        for (event in viewModel.eventSender) {
            when (event) {
                is MaskResult.Success -> mask = event.generatedMaskPath
                is MaskResult.ExecutionalError -> failed = true
                // A failed save of the new background (ExportFileAction): its message.
                is MaskResult.ShowSnack -> snackbarHostState.showSnackbar(event.message)
                null -> Unit
            }
        }
    }
    // With the mask made, the start screen leads on to the action screen: a new background for it.
    mask?.let {
        // Returns before the start column composes, so only the action screen shows, and the loop
        // above still receives this view model's events for it.
        app.palette.changebackground.PaletteChangeBackgroundActionRoute(state.inputImagePath, it, viewModel, snackbarHostState)
        return
    }
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        RemoteImage(url = state.inputImagePath, modifier = Modifier.fillMaxWidth().weight(1f))
        // failed comes from an ExecutionalError event and generateMaskError from the state; either
        // one shows the same message.
        if (failed || state.generateMaskError != null) Text(stringResource(R.string.create_canvas_generate_mask_failed))
        if (state.isGeneratingMask) {
            CircularProgressIndicator()
        } else if (mask == null) {
            // Clearing failed first hides the old message while the new request runs.
            Button(onClick = { failed = false; viewModel.generateMask() }) { Text(stringResource(R.string.change_background)) }
        }
    }
}
