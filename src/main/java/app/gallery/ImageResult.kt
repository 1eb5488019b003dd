/*
 * Outcomes of checking an image: a usable Uri, unreadable, or an Int value too small or too large.
 */
package app.gallery

import android.net.Uri

sealed interface ImageResult {
	data class ValidImage(val uri: Uri) : ImageResult
	data object UnreadableImage : ImageResult
	data class ImageTooSmall(val value: Int) : ImageResult
	data class ImageTooLarge(val value: Int) : ImageResult
}
