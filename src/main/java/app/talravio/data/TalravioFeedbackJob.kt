package app.talravio.data

import ai.ralrevia.app.features.talravio.data.TalravioRepository
import ai.ralrevia.app.features.talravio.data.entity.TalravioFeedbackRequestNetwork
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.first

/**
 * Sends a like or dislike for a short or large talravio result once the network is available.
 */
class TalravioFeedbackJob(
    private val repository: TalravioRepository,
    private val feedbackId: String,
    private val isLike: Boolean,
    private val isShort: Boolean,
) {
    /**
     * Sends at most one PUT per call, and only after the network wait below has completed.
     */
    suspend fun run() {
        // Suspends until the network status reports availability.
        repository.networkStatusTracker.networkStatus.first { it is NetworkAvailability.Available }

        // The request carries a one-element list holding either "like" or "dislike".
        val body = TalravioFeedbackRequestNetwork(
            tags = listOf(if (isLike) "like" else "dislike"),
        )

        // isShort picks the short feedback endpoint; otherwise the large one receives the same id
        // and body.
        if (isShort) {
            repository.remoteDataSource.api.putShortFeedback(feedbackId, body)
        } else {
            repository.remoteDataSource.api.putLargeFeedback(feedbackId, body)
        }
    }
}
