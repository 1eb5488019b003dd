/*
 * Turns each save event into a UI step: a failed bitmap load shows a toast and leaves, a saved
 * image passes its file path on, and a failed save shows a toast and reports null.
 */
package app.wrappers

import ai.ralrevia.app.R
import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector

class ResultCollector(private val context: Context, private val navigateUp: () -> Unit, private val onResult: (String?) -> Unit) : FlowCollector<PaletteCropViewModel.SaveState> {
    override suspend fun emit(value: PaletteCropViewModel.SaveState) {
        when (value) {
            PaletteCropViewModel.SaveState.FailedToLoadBitmap -> {
                Toast
                    .makeText(context, context.getString(R.string.err_open_image_failed), Toast.LENGTH_SHORT)
                    .show()
                // Leaves without calling onResult, so no path is returned.
                navigateUp()
            }

            is PaletteCropViewModel.SaveState.SavedCroppedImage -> onResult(value.filePath)
            PaletteCropViewModel.SaveState.FailedToSaveCroppedImage -> {
                Toast
                    .makeText(context, context.getString(R.string.failed_to_save_image), Toast.LENGTH_SHORT)
                    .show()
                onResult(null)
            }
        }
    }
}
