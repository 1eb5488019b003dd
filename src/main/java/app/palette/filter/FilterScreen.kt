/*
 * Builds the editor view model for each selection. Then, once per view model, it turns a newly
 * picked uri into a file in the editor's cache and keeps that file's path in saveable state. The
 * view model's current operation chooses the screen, and each screen receives that path together
 * with ways to push the gallery or to leave. A uri that the gallery returns is read once and
 * removed from the shared bundle.
 */
package app.palette.filter

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.gallery.GalleryMode
import app.navigation2.Destination
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import image.RemoteImage
import palette.enhancement.start.PaletteEnhancementRoute
import app.ui.compose.NavHandle
import app.ui3.bundleCache
import androidx.compose.runtime.CompositionLocalProvider
import app.ui2.PaletteRemoveObjectStartScreen
import navigation.LocalNavigator
import navigation.Navigator
import app.files.FileCache
import app.gallery.FileCacheHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The photo editor on one image: the editor view model built for [selection] (a new image with its
 * start operation, or the feature left active), the picked image brought into the editor's files,
 * and the screen of the current operation. Crop and the gallery in pick mode are opened on
 * [backStack]; [onBack] leaves the editor.
 */
@Composable
fun FilterScreen(selection: FilterSelection, backStack: NavHandle<Destination>, onBack: () -> Unit) {
    val context = LocalContext.current
    // Keyed by the selection's text, so an equal selection reuses the same view model.
    val viewModel = hiltViewModel<EditorViewModel, EditorViewModel.ViewModelFactory>(
        key = selection.toString(),
        creationCallback = { factory -> factory.create(selection) }
    )
    val operation by viewModel.operationFlow.collectAsStateWithLifecycle()
    // The image just picked for this screen, once it is in the editor's files.
    val pickedImage = rememberSaveable(selection.toString()) { mutableStateOf<String?>(null) }
    // A new image (a content uri from the gallery or the picker) is copied into the editor's own
    // files first; the stores take the file's path.
    // Back from the gallery opened in pick mode, the uri it handed back under "paletteGallery" is
    // the new image.
    LaunchedEffect(viewModel) {
        // Removing the entry after reading it means a later run of this effect will not apply the
        // same uri twice.
        val returned = bundleCache["paletteGallery"]?.let { bundle ->
            bundle.getParcelable<Uri>("paletteGallery").also { bundle.remove("paletteGallery") }
        }
        // Without a returned uri, the view model's own uri counts only while loadingState is true;
        // otherwise nothing is copied.
        val uri = returned ?: viewModel.imageUriState.value?.takeIf { viewModel.loadingState.value }
        if (uri != null) {
            // A failed copy returns null and ends the effect, leaving the view model and
            // pickedImage as they were.
            val file = withContext(Dispatchers.IO) { FileCacheHelper(context, FileCache(context)).copyToFile(uri) } ?: return@LaunchedEffect
            viewModel.updateImage(false, Uri.fromFile(file))
            // The operation screens receive this path, not the uri.
            pickedImage.value = file.absolutePath
        }
    }
    BackHandler { onBack() }
    FilterContent(operation, pickedImage.value, backStack, onBack)
}

/** The screen of the editor's current [operation]. */
@Composable
private fun FilterContent(operation: ImageOperation?, pickedImage: String?, backStack: NavHandle<Destination>, onBack: () -> Unit) {
    // A null operation, or any operation not listed, shows the picked image, with an empty url
    // while nothing has been copied.
    when (operation) {
        // Enhancement receives the path even while it is still null.
        ImageOperation.EnhancementStart -> PaletteEnhancementRoute(
            pickedImage = pickedImage,
            onBack = onBack,
            onOpenGallery = { backStack.push(Destination.Gallery(ImageOperation.EnhancementStart, GalleryMode.Gallery)) },
        )
        // Nothing is drawn for a background change until the copied path exists.
        ImageOperation.ChangeBackgroundStart -> pickedImage?.let { app.palette.background.PaletteChangeBackgroundStartRoute(it) }
        ImageOperation.StylizationStart -> app.ui.screen2.PaletteStylizationRoute(pickedImage, backStack, onBack)
        // Object removal: its screen moves back, or to the gallery (galleryRoute, the one route it names).
        ImageOperation.RemoveObjectStart -> CompositionLocalProvider(LocalNavigator provides object : Navigator {
            override fun popBackStack() = onBack()
            // The route argument is ignored, so every navigate call pushes the gallery for object
            // removal.
            override fun navigate(route: String) = backStack.push(Destination.Gallery(ImageOperation.RemoveObjectStart, GalleryMode.Gallery))
        }) { PaletteRemoveObjectStartScreen() }
        else -> RemoteImage(url = pickedImage.orEmpty(), modifier = Modifier.fillMaxSize())
    }
}
