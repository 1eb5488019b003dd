/*
 * Carries a remove-object job's inputs before upload. @JvmField exposes each value as a plain Java
 * field with no getter.
 */
package app.palette.removeobject

data class PaletteRemoveObjectUploadingEntity(
    @JvmField val id: String,

    @JvmField val targetHeight: Int,
    @JvmField val targetWidth: Int,

    @JvmField val mode: String,
    @JvmField val inputImagePath: String,
    @JvmField val inputMaskPath: String,

    @JvmField val createdAt: Long,
)
