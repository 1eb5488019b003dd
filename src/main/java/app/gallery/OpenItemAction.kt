/*
 * Opens a media file's parsed uri through the view model on an IO coroutine, at most once while
 * the started flag stays set.
 */
package app.gallery

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.mediastore.MediaStoreFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OpenItemAction(
    private val viewModel: PaletteGalleryViewModel,
    private val item: MediaStoreFile,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val uri = Uri.parse(item.uri)
        if (!viewModel.started) {
            // Set before launching, so taps that arrive before openUri runs start nothing.
            viewModel.started = true
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.openUri(uri, context)
            }
        }
    }
}
