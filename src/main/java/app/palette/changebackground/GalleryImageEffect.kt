/*
 * Consumes a gallery pick delivered in a bundle. It reads the chosen image URI, sets the
 * custom-image mode data to loading with that URI and no result, and launches the state update on
 * the view model scope. It then removes the key so the same pick is not handled again.
 */
package app.palette.changebackground

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

suspend fun GalleryImageEffect(
    cover: Bundle?,
    viewModel: PaletteChangeBackgroundActionViewModel
) {
    if (cover != null) {
        // Above SDK 33 the URI is read through PaletteUriReader instead of the untyped
        // getParcelable call.
        val customImageUri: Uri? = if (Build.VERSION.SDK_INT > 33) {
            PaletteUriReader.getPaletteUri(cover)
        } else {
            cover.getParcelable<Uri>("paletteGallery")
        }

        if (customImageUri != null) {
            val customImageModeData = viewModel.uiState.value.customImageModeData

            customImageModeData.selectedUri.value = customImageUri
            customImageModeData.setLoading(true)
            customImageModeData.result.value = null

            viewModel.viewModelScope.launch(
                block = UpdateStateWithGalleryImage(viewModel, customImageUri, null)
            )

            cover.remove("paletteGallery")
        }
    }
}
