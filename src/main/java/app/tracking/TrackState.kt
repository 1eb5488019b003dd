/*
 * Models a tracked request as one of four immutable data-class states that share an id, a prompt
 * and an optional request error. Each state also carries a negative prompt, keywords and a style.
 * PostTrack adds nothing more, Tracking adds an optional estimation time and a creation time,
 * RateLimit adds when limiting began and how long it lasts, and Uploading adds an NSFW-check flag.
 */
package app.tracking

import app.cyraro.data.ImageStyle
import app.requests.tracking.RequestError
import app.utils.data.SystemAndBootTime
import app.cyraro.keywords.Keyword
import kotlin.time.Duration

/**
 * Sealed, so a when over these states can cover all four without an else branch.
 */
sealed interface TrackState : Identifiable {
    val prompt: String
    val error: RequestError?

    data class PostTrack(
        override val id: String,
        override val prompt: String,
        val negativePrompt: String,
        val keywords: List<Keyword>,
        val style: ImageStyle,
        override val error: RequestError?,
    ) : TrackState

    /**
     * estimationTime is nullable, so a Tracking state may carry no estimate.
     */
    data class Tracking(
        override val id: String,
        override val prompt: String,
        val negativePrompt: String,
        val keywords: List<Keyword>,
        val style: ImageStyle,
        override val error: RequestError?,
        val estimationTime: Int?,
        val createdAt: SystemAndBootTime
    ) : TrackState

    data class RateLimit(
        override val id: String,
        override val prompt: String,
        val negativePrompt: String,
        val keywords: List<Keyword>,
        val style: ImageStyle,
        override val error: RequestError?,
        val rateLimitedAt: SystemAndBootTime,
        val rateLimitDuration: Duration
    ) : TrackState

    data class Uploading(
        override val id: String,
        override val prompt: String,
        val negativePrompt: String,
        val keywords: List<Keyword>,
        val style: ImageStyle,
        override val error: RequestError?,
        val isCheckingNsfw: Boolean,
    ) : TrackState
}
