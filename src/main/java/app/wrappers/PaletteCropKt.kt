/*
 * Shows the crop screen for an image uri. CropRoute builds the view model from the uri and wires
 * navigation, and PaletteCropScreen holds the screen's flags and shows CropLayout once the image
 * has loaded. The save icon sets a crop flag for ImageCropper, which raises the loading flag and
 * then hands back the cropped bitmap. That bitmap is saved on the IO dispatcher in the view
 * model's scope, and the outcome returns through the save events to ResultCollector.
 */
package app.wrappers

import ai.ralrevia.app.R
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose4.IconLabel
import app.navigation2.Destination
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.compose.NavHandle
import app.ui.theme.CropBackgroundColor
import app.ui3.getOrPutBundle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.smarttoolfactory.cropper.ImageCropper
import com.smarttoolfactory.cropper.model.OutlineType
import com.smarttoolfactory.cropper.model.RectCropShape
import com.smarttoolfactory.cropper.settings.CropDefaults
import com.smarttoolfactory.cropper.settings.CropOutlineProperty
import com.smarttoolfactory.cropper.settings.CropProperties
import com.smarttoolfactory.cropper.settings.CropStyle
import com.smarttoolfactory.cropper.settings.CropType

/**
 * Entry point for the route: ties the view model, the result bundle and navigation together, then
 * leaves all drawing to PaletteCropScreen.
 */
@Composable
fun CropRoute(uri: Uri, navController: NavHandle<Destination>) {
    // remember keeps the bundle got for the "paletteCropResultStore" key across recompositions;
    // the same bundle is later passed to back with the result.
    val bundle = remember { getOrPutBundle("paletteCropResultStore", BundleFactory) }
    // The view model is created through its assisted factory so that it receives the image uri.
    val viewModel: PaletteCropViewModel =
        hiltViewModel<PaletteCropViewModel, PaletteCropViewModel.PaletteCropViewModelFactory>(
            creationCallback =
                { factory -> factory.create(uri) },
        )
    // Leaves without a result; used by the cancel icon, the system back gesture and a failed image
    // load.
    val navigateUp = { navController.navigateUp() }
    // Returns the saved file path, or null when saving failed, together with the bundle.
    val onFinished: (String?) -> Unit = { path -> navController.back(bundle, path) }
    PaletteCropScreen(viewModel, navigateUp, onFinished)
}

@Composable
fun PaletteCropScreen(viewModel: PaletteCropViewModel, navigateUp: () -> Unit, onResult: (String?) -> Unit) {
    val context = LocalContext.current
    // Keyed on Unit, so collecting starts once on entering composition, stops on leaving, and
    // keeps the callbacks captured the first time.
    LaunchedEffect(Unit) { CropScreenEffect(viewModel, context, navigateUp, onResult).invoke() }
    // Handle size in pixels for the current density, e.g. 20 dp at density 2.0 gives 40 px; it is
    // read only when the remembered properties are first built.
    val handleSize = with(LocalDensity.current) { 20.dp.toPx() }
    val cropStyle = remember { mutableStateOf(CropDefaults.style()) }
    // Raised when cropping starts; it dims the preview and disables both icons.
    val isLoading = remember { mutableStateOf(false) }
    // Set true by the save icon and passed to ImageCropper as its crop flag; cleared once the
    // cropped bitmap arrives.
    val crop = remember { mutableStateOf(false) }
    // Dynamic crop type with a rectangular outline, the handle size above and a minDimension of
    // 200 by 200.
    val cropProperties =
        remember {
            mutableStateOf(
                CropDefaults.properties(
                    cropType = CropType.Dynamic,
                    handleSize = handleSize,
                    cropOutlineProperty = CropOutlineProperty(OutlineType.Rect, RectCropShape(0, "Rect")),
                    minDimension = IntSize(200, 200),
                ),
            )
        }
    // Sends the system back gesture to the same exit as the cancel icon.
    BackHandler { navigateUp() }
    // Any state other than Success draws nothing here, so the cropper appears only after the
    // bitmap has loaded.
    Crossfade(targetState = viewModel.uiState.value, label = "") { uiState ->
        val image = (uiState as? PaletteCropViewModel.LoadState.Success)?.imageBitmap
        if (image != null) {
            CropLayout(
                image,
                isLoading.value,
                crop.value,
                cropProperties.value,
                cropStyle.value,
                navigateUp,
                { crop.value = true },
                { loading -> isLoading.value = loading },
                { croppedImage ->
                    crop.value = false
                    // Clearing crop first lets a later save click change it from false to true
                    // again, since writing true to a state that is already true is no change.
                    // Launching in the view model's scope keeps the save running even if this
                    // screen leaves composition.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { SaveCroppedImageCoroutine(croppedImage, viewModel)(this) }
                },
            )
        }
    }
}

@Composable
fun CropLayout(
    image: ImageBitmap,
    isLoading: Boolean,
    crop: Boolean,
    cropProperties: CropProperties,
    cropStyle: CropStyle,
    onCancel: () -> Unit,
    onSave: () -> Unit,
    onLoadingChange: (Boolean) -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        ActionButtons(
            onSave,
            onCancel,
            isLoading,
        )
        CropPreview(
            image,
            crop,
            isLoading,
            { loading -> onLoadingChange(loading) },
            { croppedImage -> onCropSuccess(croppedImage) },
            cropProperties,
            cropStyle,
        )
    }
}

/**
 * Toolbar row of save icon, title and cancel icon; both icons ignore clicks while loading.
 */
@Composable
fun ActionButtons(
    onSave: () -> Unit,
    onCancel: () -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primary, RectangleShape)
                .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // This icon calls onSave, which starts the crop.
        IconLabel(
            R.drawable.compose_outline_delete,
            null,
            Modifier.padding(10.dp)
                .clickable(enabled = !isLoading, onClick = { onSave() }),
            Color.Black,
        )
        Text(
            stringResource(R.string.crop_image_title),
            color = Color.Black,
            style = MaterialTheme.typography.titleMedium,
        )
        // Weight 1 takes all spare width, pushing the cancel icon to the end of the row.
        Spacer(Modifier.weight(1f))
        IconLabel(
            R.drawable.ic_cancel,
            null,
            Modifier.padding(10.dp)
                .clickable(enabled = !isLoading, onClick = { onCancel() }),
            Color.Black,
        )
    }
}

@Composable
fun LoadingAnimation(modifier: Modifier) {
    // The composition is null until the raw resource is parsed, and nothing is drawn before then.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loading))
    LottieAnimation(
        composition,
        modifier,
        iterations = LottieConstants.IterateForever,
    )
}

@Composable
fun CropPreview(
    image: ImageBitmap,
    crop: Boolean,
    isLoading: Boolean,
    onLoadingChange: (Boolean) -> Unit,
    onCropSuccess: (ImageBitmap) -> Unit,
    cropProperties: CropProperties,
    cropStyle: CropStyle,
    modifier: Modifier = Modifier,
) {
    // aspectRatio 1 makes the preview square, its height equal to its width.
    Box(modifier = modifier.aspectRatio(1f)) {
        // The first callback only raises the loading flag; the second receives the cropped bitmap.
        ImageCropper(
            Modifier,
            image,
            stringResource(R.string.crop),
            cropStyle,
            cropProperties,
            FilterQuality.None,
            crop,
            CropBackgroundColor,
            { onLoadingChange(true) },
            { croppedImage -> onCropSuccess(croppedImage) },
            null,
        )
        if (isLoading) {
            // Dims the cropper while the cropped image is being produced.
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.9f), RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                LoadingAnimation(Modifier.size(48.dp))
            }
        }
    }
}
