/*
 * Sends one like-or-dislike vote for one request once the device is online: invoking it waits for
 * the repository's network tracker to report Available, then posts the single-entry feedback
 * through the remote data source, which ignores failures.
 */
package app.cyraro.data

import ai.ralrevia.app.features.cyraro.data.entity.CyraroFeedbackRequestNetwork
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.flow.first

internal class FeedbackSubmitAction(
        private val repository: CyraroRepository,
        private val requestId: String,
        private val isLike: Boolean
) : suspend () -> Unit {
    override suspend fun invoke() {
        // first suspends until an Available status arrives, so nothing is sent while offline; if
        // the flow ends first, first throws instead.
        repository.networkStatusTracker.networkStatus.first {
            it is NetworkAvailability.Available
        }
        repository.remoteDataSource.submitFeedback(
            requestId = requestId,
            feedback = CyraroFeedbackRequestNetwork(
                buildList {
                    add(if (isLike) "like" else "dislike")
                }
            )
        )
    }
}
