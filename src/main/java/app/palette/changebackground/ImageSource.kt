/*
 * Names where a custom background image comes from, a gallery Uri or a sample item, which
 * ChangeBackgroundEffect converts into request sources.
 */
package app.palette.changebackground

import android.net.Uri
import app.palette.changebackground.PaletteChangeBackgroundImageSampleView as ImageSampleView

sealed class ImageSource {
    data class GalleryItem(val itemUri: Uri) : ImageSource()
    data class SampleItem(val sample: ImageSampleView) : ImageSource()
}
