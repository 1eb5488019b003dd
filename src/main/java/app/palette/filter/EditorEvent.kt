/*
 * Models the one-shot events that the editor sends to its screen. There are three families
 * (result, input and image opening), each with a start object and a result carrying paths.
 * Standalone events cover going up, exiting, choosing among results, and opening the gallery or
 * the crop screen for an ImageOperation.
 */
package app.palette.filter

import android.net.Uri
import app.gallery.GalleryMode

sealed interface EditorEvent {
    sealed interface ResultOpenEvent : EditorEvent {
        data class ResultOpenResultEvent(
            val sourceImagePath: String,
            val resultImagePath: String
        ) : ResultOpenEvent

        data object ResultOpenStartEvent : ResultOpenEvent
    }

    sealed interface InputOpenEvent : EditorEvent {
        data class InputOpenResultEvent(
            val inputPath: String,
            val resultImagePath: String
        ) : InputOpenEvent

        data object InputOpenStartEvent : InputOpenEvent
    }

    sealed interface ImageOpenEvent : EditorEvent {
        data object OpenStartEvent : ImageOpenEvent
        data class OpenResultEvent(
            val sourceImagePath: String,
            val resultImagePath: String
        ) : ImageOpenEvent

        /**
         * Unlike the start and result variants, this event carries a mask path alongside the image
         * path.
         */
        data class OpenOperation(val imagePath: String, val maskPath: String) : ImageOpenEvent
    }

    data object NavigateUpEvent : EditorEvent

    /**
     * Carries a list of image paths together with a single separate URL string.
     */
    data class OpenChooseResultEvent(
        val title: String,
        val imagePaths: List<String>,
        val imageUrl: String
    ) : EditorEvent

    data object ExitFeatureEvent : EditorEvent

    /**
     * popFilters and mode are passed through unchanged to whichever screen handles the gallery
     * opening.
     */
    data class OpenGalleryEvent(
        val type: ImageOperation,
        val popFilters: Boolean,
        val mode: GalleryMode
    ) : EditorEvent

    data class OpenCropEvent(val uri: Uri, val type: ImageOperation) : EditorEvent
}
