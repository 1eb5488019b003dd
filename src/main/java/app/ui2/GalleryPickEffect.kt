/*
 * Routes a pending text value either into a gallery chooser selection or, when the gallery is
 * disabled, to onResult(false).
 */
package app.ui2

import app.gallery.GalleryMode
import bottomsheet.b0_2
import app.state3.p0_2
import app.state3.w0_2

internal fun galleryPickEffect(
    onDone: b0_2,
    onResult: (Boolean) -> Unit,
    textFlow: p0_2<String?>,
    galleryEnabledFlow: p0_2<Boolean>,
    selectedImage: w0_2<ChooserState.ChooserArgs?>
) {
    // A null value ends the call before either branch runs.
    val selectedData = textFlow.value ?: return

    val galleryEnabled = galleryEnabledFlow.value
    if (galleryEnabled) {
        selectedImage.value = ChooserState.ChooserArgs(selectedData, GalleryMode.Gallery)
        onDone.c()
    } else {
        onResult(false)
    }
}
