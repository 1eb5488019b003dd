/*
 * Declares the navigation actions the palette feature can request, such as moving up, leaving the
 * feature, opening an image, the gallery, a result chooser and the per-operation screens, each
 * taking the data its destination needs.
 */
package app.palette.filter

import android.net.Uri
import app.gallery.GalleryMode

interface PaletteScreenNavigator {
    fun navigateUp()

    fun exitFeature()

    fun openImage(
        type: ImageOperation,
        uri: Uri,
    )

    fun openGallery(
        type: ImageOperation,
        popFilters: Boolean,
        mode: GalleryMode,
    )

    fun openChooseResult(
        title: String?,
        imageUrl: String,
        imagePaths: List<String>,
    )

    fun enhancementScreen(screen: EditorEvent.InputOpenEvent)

    fun removeObjectScreen(screen: EditorEvent.ResultOpenEvent)

    fun showStylizationResult(
        filePath: String,
        imageUrls: List<String>?,
    )

    fun changeBackgroundScreen(screen: EditorEvent.ImageOpenEvent)
}
