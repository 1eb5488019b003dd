package app.files.model

///////////////////////////////////////////////////////////////// ProcessedFileEntity

data class ProcessedFileEntity (
    val id              : Int ,
    val title           : String ,
    val fileUrl         : String ,
    val filePath        : String ,
    val inputFilePath   : String ,
    val speaker         : String ,
    val createdAt       : Long ,
    val isSeen          : Boolean ,
) {
    /**
     * Prints every constructor field in declaration order under a label that differs from the
     * class name.
     */
    override fun toString() : String {
        // A field added to the constructor does not appear here unless added to this string by
        // hand.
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
