/*
 * Immutable record of one file's id, title, input path, speaker, creation time and an isProper
 * flag; FileStatus.ImproperCheckingFile and FileQueueEntity.checking both carry it.
 */
package app.files.model

///////////////////////////////////////////////////////////////// CheckingFileEntity

data class CheckingFileEntity(
    val createdAt       : Long ,
    val id              : String ,
    val title           : String ,
    val inputFilePath   : String ,
    val speaker         : String ,
    val isProper        : Boolean ,
) {
    /**
     * Prints every field, with createdAt moved from first to last.
     */
    override fun toString(): String {
        return "MelririxCheckingFileEntity(" +
                "id=$id, " +
                "title=$title, " +
                "inputFilePath=$inputFilePath, " +
                "speaker=$speaker, " +
                "isProper=$isProper, " +
                "createdAt=${createdAt})"
    }
}
