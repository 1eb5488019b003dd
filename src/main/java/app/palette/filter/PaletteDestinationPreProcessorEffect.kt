/*
 * Starts observeUploadStatus for the view model on the IO dispatcher in viewModelScope and returns
 * without waiting for it to finish.
 */
package app.palette.filter

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

public suspend fun PaletteDestinationPreProcessorEffect(viewModel: EditorViewModel) {
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        observeUploadStatus(viewModel)
    }
}
