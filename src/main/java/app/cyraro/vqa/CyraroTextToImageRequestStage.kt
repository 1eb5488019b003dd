/*
 * Runs a text-to-image request stage as coroutines on the IO dispatcher and exposes its outcome
 * through events and its errors through getErrors. Construction immediately launches a
 * CyraroTextToImageStartRequestCoroutine bound to this stage. startTrack launches a
 * CyraroTextToImageRetryCoroutine only when no start job exists or the start job has finished.
 * cancel marks the stage stopped, so later startJob calls launch nothing.
 */
package app.cyraro.vqa

import app.cyraro.data.CyraroRepository
import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManagerDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class CyraroTextToImageRequestStage(
    internal val input: CyraroRequestManager.StageInput.TextToImageRequest,
    private val coroutineScope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : RequestTracker<CyraroTextToImageRequestStage.RequestStatus> {
    /**
     * These members are internal rather than private, so module code holding this stage, such as
     * the coroutine objects built from it, can reach them.
     */
    internal val repository: CyraroRepository = entryPoint.requestRepositoryProvider.get()
    internal val configuration: NetworkStatusTracker = entryPoint.imageRequestManagerProvider.get()
    internal val apiClient: NetworkHandler = entryPoint.okHttpClientProvider.get()
    internal val stateFlow = MutableStateFlow<RequestError?>(null)
    private val status = stateFlow.asStateFlow()
    /**
     * Once cancel sets it, nothing in this class clears it, so startJob stays a no-op for the rest
     * of the stage's life.
     */
    private var isStopped: Boolean = false
    private var job: Job? = null

    sealed interface RequestStatus {
        data class Success(
            val id: String,
            val estimationTime: Int?,
        ) : RequestStatus

        data class RateLimit(
            val time: SystemAndBootTime,
        ) : RequestStatus
    }

    /**
     * replay = 1 lets a late collector still see the latest status.
     */
    internal val events = MutableSharedFlow<RequestStatus>(replay = 1)

    init {
        startJob(coroutineScope)
    }

    override fun getErrors(): StateFlow<RequestError?> {
        return status
    }

    override suspend fun startTrack() {
        job.let {
            if (it == null || it.isCompleted) {
                coroutineScope.launch(Dispatchers.IO) {
                    CyraroTextToImageRetryCoroutine(this@CyraroTextToImageRequestStage)(this)
                }
            }
        }
    }

    override suspend fun cancel() {
        isStopped = true
        // cancelAndJoin waits for the start job to finish before job is cleared.
        job?.cancelAndJoin()
        job = null
    }

    internal fun startJob(coroutineScope: CoroutineScope) {
        if (isStopped) return
        job =
            coroutineScope.launch(Dispatchers.IO) {
                CyraroTextToImageStartRequestCoroutine(this@CyraroTextToImageRequestStage)(this)
            }
    }
}
