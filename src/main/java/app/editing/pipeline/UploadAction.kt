/*
 * Models each editor step's saved state as an immutable data class under one sealed interface, so
 * a when over UploadAction covers every step. Each step keeps its input image path plus what it
 * needs to restore its screen: undo and redo stacks as paired lists, brush settings, or one result
 * path per style. Images are referred to by path strings rather than held as image data.
 */
package app.editing.pipeline

import android.net.Uri
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import app.drawing.BrushMode
import app.palette.changebackground.ImageCategory
import app.palette.changebackground.ImageItem
import palette.stylization.data.PaletteStyle
import ui.PathStyle

/**
 * The saved state of one editor step as the screens use it, read back from its proto store by
 * ProtoMapper.
 */
sealed interface UploadAction {

    /** The change-background editor: input, mask, results with their redo stack and the chosen background. */
    data class ImageEditState(
        val inputImagePath: String,
        val drawingImagePath: String,
        val resultImagePaths: List<String>,
        val undoneResultImagePaths: List<String>,
        val promptType: ImageItem,
        val promptText: String,
        val selectedColor: Color?,
        val selectedCategory: ImageCategory,
        val galleryImageUri: Uri?,
        val selectedSample: SampleInfo?,
        val selectedImageSource: ImageSource,
        val customColors: List<Color>,
    ) : UploadAction {
        /**
         * imagePath and maskPath are read-only aliases of the stored paths and hold no state of
         * their own.
         */
        val imagePath: String get() = inputImagePath
        val maskPath: String get() = drawingImagePath

        /**
         * None means the background comes from neither a gallery image nor a sample.
         */
        enum class ImageSource { GalleryImage, SampleImage, None }

        data class SampleInfo(val category: ImageCategory, val smallImageUrl: String)
    }

    /** The mask drawing of the change-background start step. */
    data class DrawingState(
        val inputImagePath: String,
        val currentBrush: BrushMode,
        val currentStrokeWidth: Float,
        val paths: List<Pair<Path, PathStyle>>,
        val undonePaths: List<Pair<Path, PathStyle>>,
    ) : UploadAction {
        val imagePath: String get() = inputImagePath
    }

    /** The face-stylization step: the chosen style, the last generated one and a result per style. */
    data class StylizationState(
        val inputImagePath: String,
        val selectedStyle: PaletteStyle,
        val lastGeneratedStyle: PaletteStyle,
        val results: Map<PaletteStyle, String>,
    ) : UploadAction {
        val imagePath: String get() = inputImagePath
    }

    /** The object-removal history: each step's image with the strokes drawn on it, and the redo stack. */
    data class HistoryState(
        val inputImagePath: String,
        val items: List<HistoryItem>,
        val undoneItems: List<HistoryItem>,
        val currentBrush: BrushMode,
        val currentStrokeWidth: Float,
        val revision: Int,
    ) : UploadAction {
        val imagePath: String get() = inputImagePath

        /**
         * One undo step: the image the strokes were drawn on, together with those strokes and
         * their styles.
         */
        data class HistoryItem(val imagePath: String, val paths: List<Pair<Path, PathStyle>>)
    }
}
