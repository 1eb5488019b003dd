/*
 * Pairs a job id with its estimation time, which may be null.
 */
package app.palette.removeobject

data class PaletteRemoveObjectUploadingResultEntity(
    val id: String,

    val estimationTime: Int?,
)
