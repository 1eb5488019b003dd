/*
 * Hosts the stylization screen inside the editor's nested back stack. It takes the view model from
 * Hilt and feeds it a newly picked or chosen image. It also provides a ScreenNavigator through
 * LocalScreenNavigator, so the screen's intents become back-stack pushes, sharing or leaving; the
 * screen reads that navigator from the composition.
 */
package app.ui.screen2

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import ai.ralrevia.app.R
import app.gallery.GalleryMode
import app.navigation.LocalScreenNavigator
import app.navigation.ScreenNavigator
import app.navigation2.Destination
import app.palette.filter.ImageOperation
import app.ui.compose.NavHandle
import app.ui3.FileShareHelper
import app.ui3.bundleCache

/**
 * The photo editor's stylization step (drawn by FilterScreen): [PaletteStylizationScreen] with the
 * editor's ways on; a photo just picked ([pickedImage]) starts without the results of the one before. Reapply opens the results to choose from (the one picked there is the photo then), edit picks another photo from the
 * gallery, back leaves the editor ([onBack]).
 */
@Composable
fun PaletteStylizationRoute(pickedImage: String?, backStack: NavHandle<Destination>, onBack: () -> Unit) {
    val context = LocalContext.current
    val viewModel: PaletteStylizationViewModel = hiltViewModel()
    // Keyed on pickedImage, so the effect runs again only when a different image comes in; a null
    // key does nothing.
    LaunchedEffect(pickedImage) { if (pickedImage != null) viewModel.onImagePicked(pickedImage) }
    // Back from the results to choose from, the one picked there (handed back under
    // "paletteChooseResult") is the photo now, as the picked result is on the other editor screens.
    LaunchedEffect(viewModel) {
        // The entry is removed after reading, so the same chosen result is not applied again
        // later.
        bundleCache["paletteChooseResult"]?.let { bundle ->
            bundle.getString("paletteChooseResult")?.let { path ->
                viewModel.onImagePicked(path)
                // Besides telling the view model, the path is written into the store's state
                // through its builder, so the stored image path matches the shown one.
                viewModel.store.updateStore(viewModel.store.state.value.toBuilder().setImagePath(path).build())
            }
            bundle.remove("paletteChooseResult")
        }
    }
    // Remembered per back stack and view model, so the navigator object carried by the composition
    // local stays the same across recompositions.
    val navigator = remember(backStack, viewModel) {
        object : ScreenNavigator {
            override fun navigate(intent: Any) {
                // Only ReApply opens a screen here; the chooser gets the title, every result as a
                // list and the current image path.
                if (intent == StylizationIntent.ReApply) {
                    val results = viewModel.getResultsByStyle().values.toList()
                    backStack.push(Destination.ChooseResult(context.getString(R.string.stylization), results, viewModel.imagePath.value))
                }
            }
            override fun navigateUp() = leave()
            override fun popBackStack() = leave()
            // With every result saved there is nothing to come back to: the step stops being the active one.
            fun leave() {
                // The process scope lets the unregister finish even if onBack closes this screen
                // and its view model at once.
                if (!viewModel.hasChanges.value) ProcessLifecycleOwner.get().lifecycleScope.launch { viewModel.unregisterAsActiveFeature() }
                onBack()
            }
            override fun navigateToEditor(imagePath: String?) {
                backStack.push(Destination.Gallery(ImageOperation.StylizationStart, GalleryMode.Gallery))
            }
            override fun navigateToShare(uri: Uri?) {
                // A null uri, or a uri without a path, shares nothing.
                uri?.path?.let { FileShareHelper(context).shareFilePath(it) }
            }
        }
    }
    CompositionLocalProvider(LocalScreenNavigator provides navigator) {
        PaletteStylizationScreen()
    }
}
