/*
 * Immutable record of a file with a numeric id, title, both a fileUrl and a filePath besides the
 * inputFilePath, speaker, creation time and an isSeen flag. Every property is annotated @JvmField,
 * so Java code reads it as a plain public field with no getter.
 */
package app.files.model

///////////////////////////////////////////////////////////////// ProcessedFileEntity

data class ProcessedFileEntity (
    @JvmField val id              : Int ,
    @JvmField val title           : String ,
    @JvmField val fileUrl         : String ,
    @JvmField val filePath        : String ,
    @JvmField val inputFilePath   : String ,
    @JvmField val speaker         : String ,
    @JvmField val createdAt       : Long ,
    @JvmField val isSeen          : Boolean ,
) {
    /**
     * Lists all eight properties in declaration order.
     */
    override fun toString() : String {
        return "MelririxProcessedFileEntity("    +
                "id=$id, "                       +
                "title=$title, "                 +
                "fileUrl=$fileUrl, "             +
                "filePath=$filePath, "           +
                "inputFilePath=$inputFilePath, " +
                "speaker=$speaker, "             +
                "createdAt=$createdAt, "         +
                "isSeen=$isSeen)"
    }
}
