/*
 * Three variants, each carrying an image path and an input image path. The sized variant also
 * carries integer width and height, and sealing lets when checks cover all three.
 */
package app.palette.tracking

sealed interface ImagePaths{
    val imagePath:String
    val inputImagePath:String

    class ImageReference(
        override val imagePath: String,
        override val inputImagePath:String
    ) : ImagePaths

    class ImagePair(
        override val imagePath: String,
        override val inputImagePath:String
    ) : ImagePaths

    class ImagePathsWithSize(
        override val imagePath: String,
        override val inputImagePath: String,
        val width: Int,
        val height: Int
    ) : ImagePaths
}
