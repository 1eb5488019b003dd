/*
 * Each stage carries the string stored with an uploading row, and fromValue turns that string back
 * into the stage.
 */
package app.palette.removeobject

/**
 * Which of the three remove-object calls a request goes through: the first removal on the source
 * image, a further removal on an already edited image, or the final upsampled result. [mode] is
 * the value stored with an uploading row (PaletteRemoveObjectUploadingEntity.mode).
 */
enum class OperationStage(val mode: String) {
    InitialState("initial"),
    MiddleState("middle"),
    FinalState("final");

    companion object {
        /**
         * Matches mode exactly: "final" gives FinalState, while an unknown or differently cased
         * string throws NoSuchElementException.
         */
        fun fromValue(value: String): OperationStage = entries.first { it.mode == value }
    }
}
