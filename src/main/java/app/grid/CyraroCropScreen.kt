package app.grid

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.settings.CropDefaults
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import ai.ralrevia.app.R
import app.cyraro.crop.CyraroCropEffect
import app.cyraro.crop.CyraroCropViewModel
import app.flow.navigation.FlowRoutes
import java.io.File

/**
 * The crop destination ("cyraroCrop_screen?uri="): loads the picked reference image through its
 * view model, shows it in the cropper and saves the cut-out rectangle; the saved file goes back to the prompt screen under
 * "cyraroCroppedImage" (which it reads as a file Uri) and the stack returns there. A load failure
 * pops back.
 */
@Composable
fun CyraroCropRoute(navController: NavHostController, uri: Uri) {
    val context = LocalContext.current
    val viewModel = hiltViewModel<CyraroCropViewModel, CyraroCropViewModel.Factory>(
        creationCallback = { factory -> factory.create(uri) }
    )
    LaunchedEffect(viewModel) {
        CyraroCropEffect(
            viewModel = viewModel,
            context = context,
            onDismiss = { navController.popBackStack() },
            onResult = { path ->
                if (path != null) {
                    runCatching { navController.getBackStackEntry(FlowRoutes.Focus.route) }.getOrNull()
                        ?.savedStateHandle?.set("cyraroCroppedImage", Uri.fromFile(File(path)))
                    navController.popBackStack(FlowRoutes.Focus.route, inclusive = false)
                }
            },
        )
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (val state = viewModel.uiState.value) {
            CyraroCropViewModel.ImageLoadState.Loading -> CircularProgressIndicator(modifier = Modifier.size(48.dp))
            is CyraroCropViewModel.ImageLoadState.Success -> {
                // The cropper cuts out the rectangle when crop turns true and hands the piece on to be saved.
                var crop by remember { mutableStateOf(false) }
                ImageCropper(
                    Modifier.fillMaxSize(),
                    state.imageBitmap,
                    null,
                    CropDefaults.style(),
                    CropDefaults.properties(),
                    FilterQuality.Low,
                    crop,
                    Color.Black,
                    {},
                    { cropped -> viewModel.saveCroppedImage(cropped) },
                )
                Button(
                    onClick = { crop = true },
                    enabled = !crop,
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                ) {
                    Text(stringResource(R.string.confirm))
                }
            }
        }
    }
}
