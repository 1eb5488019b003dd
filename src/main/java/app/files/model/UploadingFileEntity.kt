/*
 * Immutable record listed in FileQueueEntity.uploading, with the same fields as CheckingFileEntity
 * but no isProper flag.
 */
package app.files.model

data class UploadingFileEntity(
    val createdAt       : Long ,
    val id              : String ,
    val title           : String ,
    val inputFilePath   : String ,
    val speaker         : String ,
) {
    /**
     * Prints every field, with createdAt last.
     */
    override fun toString(): String {
        return "MelririxUploadingFileEntity(" +
                "id=$id, " +
                "title=$title, " +
                "inputFilePath=$inputFilePath, " +
                "speaker=$speaker, " +
                "createdAt=${createdAt})"
    }
}
