/*
 * Sealed status pairing either a ProcessedFileEntity or a CheckingFileEntity with its own
 * createdAt.
 */
package app.files.model

///////////////////////////////////////////////////////////////// FileStatus

sealed interface FileStatus {
    data class Processed (
        val createdAt : Long ,
        val processedFileEntity : ProcessedFileEntity ,
    ) : FileStatus {
        override val thresholdSeconds: Long get() = createdAt
    }
    data class ImproperCheckingFile (
        val createdAt  : Long ,
        val checkingFile : CheckingFileEntity ,
    ) : FileStatus {
        override val thresholdSeconds: Long get() = createdAt
    }
    /**
     * Both variants return their createdAt here, so mixed statuses can be compared by one value.
     */
    val thresholdSeconds : Long
}
