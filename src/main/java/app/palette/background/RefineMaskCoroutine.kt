/*
 * Builds a stroke mask for the palette image and, if the mask passes an outline check, submits it
 * for refinement. Otherwise it reports the failure through the event channel. The UI state's
 * isProcessing is set at the start and cleared on every exit except the network check and the
 * submitted path.
 */
package app.palette.background

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive

private suspend fun PaletteChangeBackgroundStartViewModel.refineMaskCoroutine(
    scope: CoroutineScope,
    minSideLength: Long,
) {
    val state = uiState

    // When offline, only the banner flag is raised and nothing else is touched.
    if (networkStatusFlow.value == NetworkAvailability.Unavailable) {
        state.update { it.copy(showNetworkBanner = true) }
        return
    }

    state.update { it.copy(isProcessing = PaletteChangeBackgroundStartLoadingData(estimationTime = null)) }

    val path = paletteId
    val imageUri = Uri.fromFile(File(path))
    val bitmap = loadBitmap(
        context = context,
        fileUri = imageUri,
        options = BitmapFactory.Options(),
    )
    val events = eventChannel

    if (bitmap != null) {
        val originalSize = sizeOf(bitmap.width, bitmap.height)
        val maskTarget = fileHelper.getUniqueFilePath(
            parentDir = tmpDir,
            extension = "png",
        )
        // The path is registered among the temporary files before anything is written to it.
        tmpFilePaths.add(maskTarget)
        val strokeMask = editorState.renderBitmap(
            minSideLength = minSideLength,
            imageSize = originalSize,
        )
        val outlined = strokeMask?.let {
            editorState.saveBitmapToFile(
                bitmap = it,
                imageSize = originalSize,
                targetPath = maskTarget,
            )
        }
        // Null here means either no stroke mask was rendered or saving it failed. Both cases end
        // as a non-continuable error.
        if (outlined == null) {
            events.send(MaskResult.ExecutionalError(continuable = false))
        } else {
            val generatedMaskBitmap = loadBitmapFromFile(outlined)

            if (generatedMaskBitmap?.let { hasOutline(4, it) } == true) {
                // If the scope was cancelled meanwhile, nothing is submitted, but the function
                // still returns without clearing isProcessing.
                if (scope.isActive) {
                    requestManager.submitRefinement(
                        paletteId = path,
                        maskPath = outlined.absolutePath,
                    )
                }
                return
            } else {
                val message = getApplication<Application>().getString(R.string.create_canvas_generate_mask_failed)
                events.send(MaskResult.ShowSnack(message = message))
            }
        }
    } else {
        events.send(MaskResult.ExecutionalError(continuable = false))
    }

    state.update { it.copy(isProcessing = null) }
}
