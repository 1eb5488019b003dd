package app.palette.removeobject

/**
 * Inputs for a removal request before it is uploaded.
 */
data class PaletteRemoveObjectUploadingEntity(
    val id: String,

    val targetHeight: Int,
    val targetWidth: Int,

    val mode: String,
    val inputImagePath: String,
    val inputMaskPath: String,

    val createdAt: Long,
)
