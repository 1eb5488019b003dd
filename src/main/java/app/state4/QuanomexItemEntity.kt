/*
 * Holds one row of finished speech-to-text results as an immutable value; JvmField exposes every
 * column to Java as a plain field with no getter.
 */
package app.state4

/**
 * One finished speech-to-text item (table QuanomexProcessedEntity): the transcript, its original
 * text, the audio file and whether it was seen and rated.
 */
data class QuanomexItemEntity(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val originalText: String,
    @JvmField val createdAt: Long,
    @JvmField val filePath: String,
    @JvmField val isSeen: Boolean,
    @JvmField val type: ItemType,
    @JvmField val requestId: String,
    @JvmField val feedbackSent: Boolean,
) {
    /** How processing ended; stored by name in the type column. */
    enum class ItemType {
        /**
         * Renaming an entry changes the text that is stored, so rows saved under the old name no
         * longer match it.
         */
        Finished,
        NotFound,
        Unknown,
    }
}
