/*
 * Builds a mask bitmap with createMaskBitmap, sized from the source image's width and height,
 * writes it to a new PNG file and passes that file to onFileReady. When reset is true, it only
 * launches resetState and returns. Each failure path cancels the request and posts the same
 * middle-stage CanNotRemoveObject error.
 */
package app.ui2

import androidx.lifecycle.viewModelScope
import app.drawing.CanvasState
import app.drawing.hasPaintedPixels
import geometry.SizeValue
import app.state.RemoveObjectStage
import app.tracking.UploadEvent
import app.tracking.UploadStatus
import app.ui3.loadBitmapFromFile
import b4.c_2
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

internal fun generateMaskEffect(
    reset: Boolean,
    viewModel: PaletteRemoveObjectStartViewModel,
    size: SizeValue
) {
    if (reset) {
        viewModel.viewModelScope.launch {
            resetState(viewModel)
        }
        return
    }

    // Tracking is sent before any check, so every failure below still follows an Uploading event.
    viewModel.requestManager.track(UploadEvent.UploadTrackingEvent(UploadStatus.Uploading))

    val errorEvent = PaletteRemoveObjectEvent.ExecutionErrorEvent(
        RemoveObjectErrorType.CanNotRemoveObject,
        RemoveObjectStage.MiddleState
    )

    // The source path comes from errorTextFlow's current state, and null means there is no image
    // to mask.
    val path = viewModel.errorTextFlow.state.value
    if (path == null) {
        viewModel.cancelRequest()
        viewModel.postEffect(errorEvent)
        return
    }

    val originalImage = loadBitmapFromFile(File(path)) ?: run {
        viewModel.cancelRequest()
        viewModel.postEffect(errorEvent)
        return
    }

    val outFile = viewModel.fileHelper.createFile(
        name = "generatedMask_" + UUID.randomUUID(),
        pathDirectory = "palette/tmp",
        fileType = "png"
    )

    val maskBitmap = viewModel.animationConfig.createMaskBitmap(
        size.value,
        c_2.d(originalImage.width, originalImage.height)
    )?: run {
        viewModel.cancelRequest()
        viewModel.postEffect(errorEvent)
        return
    }

    // hasPaintedPixels decides emptiness. An empty mask launches onEmptyMask and then also posts
    // the error.
    val hasMask = hasPaintedPixels(8, maskBitmap)
    if (!hasMask) {
        viewModel.viewModelScope.launch {
            onEmptyMask(viewModel)
        }
        viewModel.cancelRequest()
        viewModel.postEffect(errorEvent)
        return
    }

    val normalizedMask = c_2.d(originalImage.width, originalImage.height)

    CanvasState.saveBitmap(
        maskBitmap,
        normalizedMask,
        outFile.absolutePath
    )

    onFileReady(viewModel, outFile)
}
