/*
 * Turns the request manager's current stage into the coarser TrackState used for tracking, copying
 * the request's inputs and error into the matching variant. The ten stage types matched here fold
 * into four TrackState variants: Uploading, Tracking, PostTrack and RateLimit. Only Tracking and
 * RateLimit take values read from the stage itself; the other variants are built from this
 * snapshot's fields alone.
 */
package app.cyraro.request

import app.cyraro.data.ImageStyle
import app.cyraro.request.CyraroRequestManager.Request
import app.requests.tracking.RequestError
import app.tracking.TrackState
import app.cyraro.keywords.Keyword

/**
 * Snapshot of one image request: its inputs, the current Request stage and the last error, turned
 * into a TrackState for tracking.
 */
data class CyraroRequestManagerState(
    val id: String,
    val prompt: String,
    val negativePrompt: String,
    val keywords: List<Keyword>,
    val style: ImageStyle,

    val stage: Request,
    val error: RequestError? = null,
) {
    /**
     * The variant is chosen by stage type. The three NSFW stages and TextToImageRequest all give
     * Uploading and differ only in isCheckingNsfw: a TextNsfwResult yields isCheckingNsfw = true,
     * while a TextToImageRequest yields false. The three VQA stages and DownloadRequest all give
     * PostTrack. TextToImageTrackRequest passes estimationTime through, and its createdTime
     * becomes createdAt. RateLimitRequest passes rateLimitedAt through, and its duration becomes
     * rateLimitDuration.
     */
    fun toEntity(): TrackState {
        // Exhaustive over Request stages, so a new stage will not compile until it is mapped
        // here. Every branch carries the error along unchanged.
        return when (stage) {
            is Request.TextNsfwRequest,
            is Request.TextNsfwTrackRequest,
            is Request.TextNsfwResult,
                -> TrackState.Uploading(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,
                isCheckingNsfw = true,
            )

            is Request.TextToImageRequest -> TrackState.Uploading(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,
                isCheckingNsfw = false,
            )

            is Request.TextToImageTrackRequest -> TrackState.Tracking(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,

                estimationTime = stage.estimationTime,
                createdAt = stage.createdTime,
            )

            is Request.VqaRequest,
            is Request.VqaTrackRequest,
            is Request.VqaResult,
                -> TrackState.PostTrack(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,
            )

            is Request.DownloadRequest -> TrackState.PostTrack(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,
            )

            is Request.RateLimitRequest -> TrackState.RateLimit(
                id = id,
                prompt = prompt,
                negativePrompt = negativePrompt,
                keywords = keywords,
                style = style,

                error = error,

                rateLimitedAt = stage.rateLimitedAt,
                rateLimitDuration = stage.duration,
            )
        }
    }
}
