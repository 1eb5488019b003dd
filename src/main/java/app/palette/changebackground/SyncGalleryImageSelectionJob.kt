/*
 * Records in the store whether a gallery image is the current image source. Selected maps to the
 * gallery source and anything else to no source, converted to its proto form before
 * setImageSource.
 */
package app.palette.changebackground

import app.editing.pipeline.ProtoMapper.ImageSource
import app.editing.pipeline.toProtoImageSource

class SyncGalleryImageSelectionJob(
    private val viewModel: PaletteChangeBackgroundActionViewModel,
    private val selected: Boolean
) {

    suspend fun run() {

        // Update the image source in the store.
        val sync = toProtoImageSource(
            if (selected) {
                ImageSource.GalleryImage
            } else {
                ImageSource.None
            }
        )

        viewModel.store.setImageSource(
            sync
        )
    }
}
