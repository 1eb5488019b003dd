/*
 * Switches the gallery to another media bucket when a filter is tapped, then starts a new image
 * fetch on the IO dispatcher.
 */
package app.cyraro.gallery

import androidx.lifecycle.viewModelScope
import app.mediastore.MediaStoreBucketView as MediaStoreBucket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FilterSelectAction(
    private val galleryScreen: CyraroGalleryViewModel,
    private val filter: MediaStoreBucket
) : () -> Unit {
    override fun invoke() {
        val newId = filter.id
        // Tapping the bucket that is already selected does nothing.
        if (newId != galleryScreen.bucketId.value) {
            galleryScreen.bucketId.longValue = newId
            // The previous job is captured before fetchJob is replaced, and it is passed to
            // changeBucketId along with the new id.
            val previousJob = galleryScreen.fetchJob
            galleryScreen.fetchJob = galleryScreen.viewModelScope.launch(Dispatchers.IO) {
                galleryScreen.changeBucketId(previousJob, newId)
            }
        }
    }
}
