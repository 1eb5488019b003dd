/*
 * Pairs an image's width and height as read from decoded bitmap bounds.
 */
package app.ui3

data class ImgSize(
    val width: Int,
    val height: Int
)
