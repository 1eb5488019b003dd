package app.cyraro.data

/** A prompt used before (table CyraroHistoryEntity), with the reference image it was used with ("" for none). */
data class ImazhPromptHistoryItem(
    @JvmField val createdAt: Long,
    @JvmField val prompt: String,
    @JvmField val inputImagePath: String,
)
