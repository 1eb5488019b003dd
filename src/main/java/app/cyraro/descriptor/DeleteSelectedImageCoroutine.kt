/*
 * Deletes the local image file behind the view model's selected URI, unless the count from
 * getTrackNsfw shows it is still referenced elsewhere.
 */
package app.cyraro.descriptor

import kotlinx.coroutines.CoroutineScope
import java.io.File

class DeleteSelectedImageCoroutine (
    private val viewModel: DescriptorViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any failure is swallowed
        runCatching {
            val selectedImageUri = viewModel.imageUri.value ?: return
            // Only file-scheme URIs point at a local path that can be deleted, so all other
            // schemes are left untouched.
            if (selectedImageUri.scheme == "file") {
                val filePath = selectedImageUri.path ?: return
                if (filePath.isBlank())
                    return
                val usageCount = viewModel.repository.localDataSource.dao.getTrackNsfw(filePath)
                // Deletes when the count is 0 or 1; a count of 2 keeps the file for its other
                // reference.
                if (usageCount <= 1) {
                    val file = File(filePath)
                    file.delete()
                }
            }
        }
    }
}
