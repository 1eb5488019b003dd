package app.ui.screen

import java.io.Serializable

/**
 * A finished recording handed back to the previous screen under "acceptedFileName": the name it
 * is saved under and the path of its file.
 */
data class RecordedFile(
    val title: String,
    val filePath: String,
) : Serializable
