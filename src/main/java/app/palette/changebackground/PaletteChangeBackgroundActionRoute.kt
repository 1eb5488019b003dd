/*
 * Keeps all of colour mode's state locally, keyed on the mask: the chosen colour, the returned
 * image path, and the loading and failure flags. Pressing replace sends the photo, the mask and
 * the colour as an ARGB int to changeBackgroundUsingColor in the composition's scope. A returned
 * path replaces the shown photo and reveals the download button, which exports that path through
 * the start screen's view model.
 */
package app.palette.changebackground

import ai.ralrevia.app.R
import android.os.Build
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.palette.background.ExportFileAction
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.requests.changeBackgroundUsingColor
import app.ui.permission.rememberPermissionRequester
import image.RemoteImage
import kotlinx.coroutines.launch

/**
 * The change-background action screen, colour mode, on the photo and the mask the start screen
 * made: the offered colours (PaletteColors), the request for the chosen one, and its result in
 * place of the photo, which the save (the start screen's ExportFileAction) puts in the device's
 * downloads; its messages show in [snackbarHostState]. Colour mode only: no sample image or
 * prompt mode.
 */
@Composable
internal fun PaletteChangeBackgroundActionRoute(
    inputImagePath: String,
    maskPath: String,
    viewModel: PaletteChangeBackgroundStartViewModel,
    snackbarHostState: SnackbarHostState,
) {
    // Taken from the start screen's view model, so this screen builds no view model of its own.
    val repository = viewModel.changeBackgroundRepository
    val context = LocalContext.current
    // Tied to this composition, so leaving the screen cancels a colour request that is still
    // running.
    val scope = rememberCoroutineScope()
    // Keyed on the mask path, so a new mask clears the colour, the result and both flags together.
    var selected by remember(maskPath) { mutableStateOf<Color?>(null) }
    var result by remember(maskPath) { mutableStateOf<String?>(null) }
    var loading by remember(maskPath) { mutableStateOf(false) }
    var failed by remember(maskPath) { mutableStateOf(false) }
    // Does nothing before a result exists; otherwise it builds a fresh ExportFileAction on each
    // call, so the latest result is always the one saved.
    val save = { result?.let { ExportFileAction(viewModel, snackbarHostState, scope, context, it).invoke() } }
    // Older Android versions need the storage permission before saving; the save follows if granted.
    val permissionRequester = rememberPermissionRequester { granted -> if (granted) save() }
    // The SnackbarHost shows the start screen's host state, so export messages that the start
    // screen's event loop posts appear here.
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                // Hidden before the first result and while any request runs.
                AnimatedVisibility(visible = result != null && !loading) {
                    // Build.VERSION_CODES.Q is API level 29: on API 28 a click goes through the
                    // permission requester, and on 29 and up it goes straight to save.
                    IconButton(onClick = {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) permissionRequester.launch() else save()
                    }) {
                        Icon(Icons.Default.Download, contentDescription = stringResource(R.string.save))
                    }
                }
            }
            // Shows the original photo until the first colour succeeds, and the latest result
            // after that.
            RemoteImage(url = result ?: inputImagePath, modifier = Modifier.fillMaxWidth().weight(1f))
            Row(verticalAlignment = Alignment.CenterVertically) {
                RemoteImage(url = maskPath, modifier = Modifier.size(48.dp))
                Text(stringResource(R.string.choose_color), Modifier.padding(8.dp))
            }
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(PaletteColors.colors) { color ->
                    val hex = String.format("#%06X", color.toArgb() and 0xFFFFFF)
                    // The chosen swatch gets a 3 dp border and the others 1 dp, and no swatch can
                    // be picked while a request runs. The description is the colour in six hex
                    // digits with alpha masked off: 0xFF336699 and 0xFFFFFF gives 0x336699, shown
                    // as "#336699".
                    Box(
                        Modifier.size(36.dp)
                            .border(if (color == selected) 3.dp else 1.dp, Color.Gray, CircleShape)
                            .padding(3.dp)
                            .background(color, CircleShape)
                            .semantics { contentDescription = hex }
                            .clickable(enabled = !loading) { selected = color }
                    )
                }
            }
            if (failed) Text(stringResource(R.string.error_default))
            // The spinner takes the button's place, so replace cannot be pressed again until the
            // request ends.
            if (loading) {
                CircularProgressIndicator()
            } else {
                // Disabled until a colour is chosen, and the elvis return still guards a press
                // with none. Setting loading before the launch swaps in the spinner at the next
                // recomposition.
                Button(
                    enabled = selected != null,
                    onClick = {
                        val color = selected ?: return@Button
                        loading = true
                        failed = false
                        scope.launch {
                            val path = changeBackgroundUsingColor(repository, inputImagePath, maskPath, color.toArgb())
                            // A failure keeps any earlier result on screen and only sets failed.
                            if (path != null) result = path else failed = true
                            // Reset after success and failure alike, which brings the button back.
                            loading = false
                        }
                    },
                ) { Text(stringResource(R.string.background_replace)) }
            }
        }
    }
}
