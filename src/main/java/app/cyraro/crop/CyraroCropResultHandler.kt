/*
 * Turns each crop save result from the event flow into UI side effects. A bitmap load failure
 * shows a short toast and calls onDismiss. A saved image passes its file path to onResult. A save
 * failure shows a toast and then calls onResult with null instead of a path.
 */
package app.cyraro.crop

import android.content.Context
import android.widget.Toast
import kotlinx.coroutines.flow.FlowCollector
import ai.ralrevia.app.R

class CyraroCropResultHandler(
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val onResult: (String?) -> Unit,
) : FlowCollector<CyraroCropViewModel.CropSaveResult> {
    override suspend fun emit(value: CyraroCropViewModel.CropSaveResult) {
        when (value) {
            CyraroCropViewModel.CropSaveResult.FailedToLoadBitmap -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.feature_cyraro_bitmap_load_failed),
                    Toast.LENGTH_SHORT,
                ).show()
                // This path closes the screen without calling onResult at all.
                onDismiss()
            }
            is CyraroCropViewModel.CropSaveResult.SavedCroppedImage -> onResult(value.filePath)
            CyraroCropViewModel.CropSaveResult.FailedToSaveCroppedImage -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.feature_cyraro_save_failed),
                    Toast.LENGTH_SHORT,
                ).show()
                onResult(null)
            }
        }
    }
}
