/*
 * Checks a picked image URI against the minimum-size rule in galleryState and posts the outcome as
 * an effect. A zero width or height counts as unreadable. Rejections reset processing, while valid
 * images leave it set.
 */
package app.cyraro.gallery

import android.content.Context
import android.net.Uri
import app.gallery.ImageResult
import app.gallery.RangeBounds
import app.ui3.getImageSize

internal suspend fun CyraroGalleryViewModel.imageSelectedCoroutine(
    u: Uri,
    context: Context,
) {
    val range = galleryState.selection
    val (width, height) = u.getImageSize(context)

    if (width == 0 || height == 0) {
        postEffect(ImageResult.UnreadableImage)
        processing = false
    } else {
        when (range) {
            is RangeBounds.Min -> {
                // The shorter side is tested, e.g. 800x600 checks 600.
                val resolution = minOf(height, width)
                if (range.tooSmall(resolution)) {
                    postEffect(ImageResult.ImageTooSmall(range.inclusiveValue()))
                    processing = false
                } else {
                    postEffect(ImageResult.ValidImage(u))
                }
            }
        }
    }
}
