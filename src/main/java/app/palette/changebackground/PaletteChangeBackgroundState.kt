/*
 * Holds Compose state for choosing a background image, and keeps the derived flags in sync through
 * derivedStateOf so readers recompose when the underlying values change. The fetch state, selected
 * sample, gallery Uri and isGallerySelected flag are stored separately. hasSelection reads only
 * the source the flag points at, so a sample left selected while the gallery is active does not
 * count.
 */
package app.palette.changebackground

import android.net.Uri
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.palette.changebackground.PaletteChangeBackgroundImageSampleView as ImageSampleView

class PaletteChangeBackgroundState {
    val categoryEntries = ImageCategory.entries
    val selectedCategory by mutableStateOf(ImageCategory.Nature)
    val selectedCategoryIndex = derivedStateOf { categoryEntries.indexOf(selectedCategory) }
    val samples = mutableStateOf<List<ImageSampleView>>(emptyList())
    val fetchState = mutableStateOf<FetchState>(FetchState.Fetching)
    val isFetching = derivedStateOf { fetchState.value is FetchState.Fetching }
    val selectedSample = mutableStateOf<ImageSampleView?>(null)
    val isSampleSelected = derivedStateOf { selectedSample.value != null }
    val selectedUri = mutableStateOf<Uri?>(null)
    var isGallerySelected by mutableStateOf(false)
    val hasSelection = derivedStateOf {
        if (isGallerySelected) selectedUri.value != null else selectedSample.value != null
    }

    fun updateFetchState(newState: FetchState) {
        fetchState.value = newState
    }
}
