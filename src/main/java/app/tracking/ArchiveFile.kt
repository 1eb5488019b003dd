/*
 * Holds one finished archive entry as immutable data that implements TrackState, with error always
 * null. keywords and filePath only re-expose imageKeywords and path under second names. Because
 * they are body properties, they are left out of equals, hashCode and copy.
 */
package app.tracking

import app.cyraro.data.ImageStyle
import app.cyraro.keywords.Keyword
import app.requests.tracking.RequestError

/**
 * A finished text-to-image request as the archive shows it: [status] says how it ended, [path] is
 * the made picture on disk (null when there is none), [requestId] the server's id for feedback.
 * A finished request carries no request error.
 */
data class ArchiveFile(
    override val id: String,
    override val prompt: String,
    val imageKeywords: List<Keyword>,
    val negativePrompt: String,
    val createdAt: String,
    val status: ArchiveFileStatus,
    val errorMessage: String,
    val style: ImageStyle,
    val path: String?,
    val requestId: String?,
    val inputImagePath: String?,
    val feedbackSent: Boolean,
) : TrackState {
    override val error: RequestError? get() = null

    val keywords: List<Keyword> get() = imageKeywords

    val filePath: String? get() = path

    enum class ArchiveFileStatus {
        PromptNsfw, ImageNsfw, NotFound, FailedToGenerate, ErrorUnknown, ErrorNoFaceDetected, ErrorUngeneratablePrompt, Finish
    }
}
