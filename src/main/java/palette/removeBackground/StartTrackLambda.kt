/*
 * Suspends until the manager's network tracker reports any state other than Online. Then, only if
 * the manager is still in the Track state, it emits NoNetworkError on the task's event handler and
 * cancels its download job. The nested predicate returns true to end the wait.
 */
package palette.removeBackground

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import palette.removeBackground.RemoveBackgroundRequestManager.UploadResult
import palette.removeBackground.RemoveBackgroundRequestManager.UploadTask
import app.utils.data.NetworkAvailability

class `StartTrackLambda`(
    private val manager: RemoveBackgroundRequestManager,
    private val helper: `UploadTask`
) : suspend (CoroutineScope) -> Unit {
    var label: Int = 0

    class `StartTrackIdleCheckLambda` : suspend (NetworkAvailability) -> Boolean {
        /**
         * Online keeps the wait going; any other state ends it.
         */
        override suspend fun invoke(state: NetworkAvailability): Boolean = state != NetworkAvailability.Online
    }

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Suspends until the network is reported as no longer online.
        manager.networkStatusTracker.networkAvailability.first<app.utils.data.NetworkAvailability>(StartTrackIdleCheckLambda())
        // If tracking ended during the wait, nothing is reported and the download job is left
        // running.
        if (manager.state.get() !is TrackState.Track) {
            return
        }
        helper.eventHandler.emit<UploadResult>(UploadResult.NoNetworkError)
        // cancelAndJoin waits for the job to finish before the field is cleared, and a null job is
        // skipped.
        helper.downloadJob?.cancelAndJoin()
        helper.downloadJob = null
    }
}
