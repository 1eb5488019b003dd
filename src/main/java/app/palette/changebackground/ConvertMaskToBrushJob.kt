/*
 * Loads the saved mask image, scales it to the canvas size, traces it into paths and draws them
 * onto the brush canvas. The edit hint is hidden on every finish. A mask that fails to load, or
 * that traces to no paths, also sends an empty navigation event. The edit tooltip can be raised
 * only once a bitmap was loaded.
 */
package app.palette.changebackground

import android.graphics.Bitmap
import androidx.compose.ui.unit.IntSize
import app.drawing.CanvasState
import app.ui.actions.NavigationEvent
import app.utils.data.loadBitmapFromFile
import java.io.File
import kotlinx.coroutines.flow.update

class ConvertMaskToBrushJob(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val size: IntSize,
    private val brushState: CanvasState
) {

    suspend fun run() {
        // Scaling to size makes the traced coordinates match the brush canvas.
        val resultBitmap = File(viewModel.maskPath).loadBitmapFromFile()
            ?.let {
                return@let Bitmap.createScaledBitmap(
                    it,
                    size.width,
                    size.height,
                    true
                )
            }

        val paths = resultBitmap?.let {
            // Trace the mask into paths to use as brush strokes.
            val tracedPaths = ConvertLinesToPathCoroutine.convert(
                bitmap = it
            )

            if (tracedPaths.isNotEmpty()) {
                brushState.drawPaths(tracedPaths)
            } else {
                viewModel.navigationEvents.send(
                    NavigationEvent.Empty
                )
            }
        }

        // Null means no bitmap was loaded, so the job ends here without the tooltip.
        if (paths == null) {
            viewModel.navigationEvents.send(
                NavigationEvent.Empty
            )

            viewModel.uiState.update {
                it.hideEditHint()
            }
            return
        }

        viewModel.uiState.update {
            it.hideEditHint()
        }

        // The preference defaults to true when it is unset.
        val showTooltip = viewModel.sharedPreferences
            .getBoolean("showEditBrushTooltip", true)

        if (showTooltip) {
            viewModel.uiState.update {
                it.copy(
                    showEditBrushTooltip = true
                )
            }
        }
    }
}
