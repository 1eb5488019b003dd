/*
 * Wraps the activity-result photo picker in a small launcher object for composables.
 * rememberImagePickerLauncher registers the PickVisualMedia contract and returns a launcher that
 * asks for images only.
 */
package picker

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Opens the system photo picker; launch() asks for one image. */
class ImagePickerLauncher(private val start: () -> Unit) {
    fun launch() = start()
}

/** A photo picker whose answer reaches [onResult] as the picked image's uri text, or null when none was picked. */
@Composable
fun rememberImagePickerLauncher(onResult: (String?) -> Unit): ImagePickerLauncher {
    // The uri is null when the user leaves the picker without choosing an image.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        onResult(uri?.toString())
    }
    // The wrapper is remembered with the registered launcher as its key, so recompositions get the
    // same object until that launcher changes.
    return remember(launcher) {
        ImagePickerLauncher { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }
    }
}
