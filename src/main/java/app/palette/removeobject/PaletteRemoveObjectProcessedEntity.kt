/*
 * Holds a processed remove-object job: the input image and mask paths, the result URLs and paths,
 * the target size, and a nullable status.
 */
package app.palette.removeobject

data class PaletteRemoveObjectProcessedEntity(
    val id: String,
    val imageId: String,
    val inputImagePath: String,
    val inputMaskPath: String,

    val imageUrl: List<String>,
    val imagePath: List<String>,

    val targetHeight: Int,
    val targetWidth: Int,

    val status: Int?,

    val mode: String,
    val createdAt: Long,

    val markedForSuccessOperation: Boolean,
)
