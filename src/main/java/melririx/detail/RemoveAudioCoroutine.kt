/*
 * Starts deletion of the item's converted files in viewModelScope, returning before it finishes.
 */
package melririx.detail

import androidx.lifecycle.viewModelScope
import app.files2.ProcessedFileView
import kotlinx.coroutines.launch

internal fun MelririxDetailViewModel.removeAudio(item: ProcessedFileView) {
    viewModelScope.launch {
        repository.deleteConvertedFiles(item)
    }
}
