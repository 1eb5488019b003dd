/*
 * Starts a download for one request as soon as the object is built and reports the outcome through
 * two flows: errors holds the current RequestError state, and effects replays the last
 * DownloadResult. When offline, an attempt marks an error and suspends until the network status
 * flow reports ResponseLoaded. A fetch that fails while offline starts over the same way. A remote
 * 404 becomes NotFound, any other connected failure asks for user action, and retry and cancel act
 * on the Job holding the running attempt.
 */
package app.cyraro.vqa

import app.cyraro.request.CyraroRequestManagerDependencies
import app.cyraro.request.CyraroRequestManager
import app.network.result.DataSourceException
import app.network.result.Result
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch

class CyraroDownloadStage(
    private val input: CyraroRequestManager.Request.DownloadRequest,
    private val scope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies
): RequestTracker<CyraroDownloadStage.DownloadResult> {

    /**
     * Found carries the downloaded bytes; NotFound is emitted only for a remote 404.
     */
    interface DownloadResult {
        class Found(val bytes: ByteArray): DownloadResult
        data object NotFound: DownloadResult
    }

    private val repository = entryPoint.getRequestRepositoryProvider().get()
    private val client = entryPoint.getImageRequestManagerProvider().get()
    private val store = entryPoint.getOkHttpClientProvider().get()
    private var job: Job? = null
    private val stateFlow = MutableStateFlow<RequestError?>(null)
    /**
     * Set only by cancel and never reset, so once it is true startRequest returns at once and
     * retry launches nothing.
     */
    private var cancelled = false

    override val errors: StateFlow<RequestError?> = stateFlow.asStateFlow()
    /**
     * A replay of 1 lets a collector that subscribes after the emission still receive the outcome.
     */
    val effects: MutableSharedFlow<DownloadResult>
        = MutableSharedFlow(replay = 1)

    init {
        // The download starts at construction, so callers need no separate start call.
        startRequest(scope)
    }

    private fun startRequest(scope: CoroutineScope) {
        if(cancelled) return
        // The Job is kept so that retry can tell whether an attempt is still running and cancel
        // can stop it.
        job = scope.launch(Dispatchers.IO) {
            if(!store.isConnected()) {
                stateFlow.updateState(
                    isError = true
                )
                // wait until the network is available again
                client.networkStatusFlow.first {
                    it is NetworkAvailability.ResponseLoaded
                }
            }
            when(val res = fetchTrack()) {
                is Result.SuccessResult -> {
                    effects.emit(DownloadResult.Found(res.data))
                }
                is Result.ErrorResult -> {
                    if(
                        !store.isConnected()
                    ) {
                        // Failed while offline, so the whole attempt restarts: it marks the error
                        // and waits for the network again before fetching.
                        startRequest(this)
                    } else {
                        val error = res.error
                        if(
                            error is DataSourceException.RemoteDataSourceException &&
                            error.code == 404
                        ) {
                            effects.emit(DownloadResult.NotFound)
                            return@launch
                        }
                        // Any other failure while connected, such as a 500, leaves the error state
                        // asking for user action; retry can then start a new attempt.
                        stateFlow.updateState(
                            isActionNeeded = true
                        )
                    }
                }
            }
        }
    }

    override suspend fun retry() {
        // A new attempt starts only when none was launched or the last one finished, so calls made
        // while an attempt is running are ignored.
        if(job == null || (job?.isCompleted == true)) {
            scope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    override suspend fun cancel() {
        cancelled = true
        job?.cancelAndJoin()
        job = null
    }

    private suspend fun fetchTrack(): Result<ByteArray> {
        // Clears any error left from the offline wait or a previous attempt, so errors reads null
        // while the request is in flight.
        stateFlow.update { null }
        val vqaResponse = repository.getNsfwTrack(
            slug = input.id
        )
        return vqaResponse
    }
}
