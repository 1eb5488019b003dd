package archive.detail

/**
 * One transcribed recording as the detail screen shows it: its [title], the editable transcript
 * [text], the audio file [fileName], and the ids feedback is sent and stored under.
 */
data class MenuAction(
    val id: String,
    val title: String,
    val text: String,
    val fileName: String,
    val requestId: String,
    /** Processing finished with a transcript (not failed or unknown). */
    val isProcessed: Boolean,
    /** No like/dislike has been sent for this transcript yet. */
    val isFeedbackRequired: Boolean,
)

/** The screen's text state before the first load: an empty transcript. */
data class ArchiveDetail(val text: String)
