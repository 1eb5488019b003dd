/*
 * Sends the keep or remove request on the IO dispatcher and picks the repository call from the
 * input's subtype. It publishes Success with the returned id and estimate, or RateLimit with the
 * time carried by the error. Construction launches the first attempt. When rateLimiter reports no
 * network, each attempt waits for the network status flow to report ResponseLoaded, then clears
 * the offline error before calling the repository. The errors flow, the job and the cancelled flag
 * are shared by startRequest, retry and cancel in the same way as in the download stage.
 */
package app.palette.stages

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import app.network.result.DataSourceException
import app.network.result.Result
import app.palette.requests.ChangeBackgroundOperation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkAvailability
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Sends the remove or keep request for a background change and reports either the created id with
 * its estimate or a rate limit, retrying on its own when offline.
 */
internal class PaletteChangeBackgroundRequestStage(
    private val input: ChangeBackgroundOperation.Operation.ChangeBackgroundRequest,
    private val coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) :
    RequestTracker<PaletteChangeBackgroundRequestStage.State> {
    private val repository: PaletteChangeBackgroundRepository =
        entryPoint.repository.get()
    private val requestManager: NetworkStatusTracker =
        entryPoint.imageRequestManagerProvider.get()
    private val rateLimiter: NetworkHandler =
        entryPoint.okHttpClientProvider.get()

    /**
     * Null while no error is pending. Otherwise it tells the caller whether the failure is an
     * offline wait, which cannot be cancelled, or a retryable one.
     */
    private val stateBacking = MutableStateFlow<RequestError?>(null)
    private val stateFlow = stateBacking.asStateFlow()
    private var job: Job? = null
    private var cancelled = false

    sealed interface State {
        data class RateLimit(val time: SystemAndBootTime) : State
        data class Success(val id: String, val estimationTime: Int?) : State
    }

    /**
     * replay = 1 keeps only the most recent state, so a later collector sees the final outcome of
     * the last attempt.
     */
    private val requests = MutableSharedFlow<State>(replay = 1)

    /**
     * Property initializers and init run in declaration order, so this block must follow job and
     * the flows; otherwise the job it stores would be reset to null.
     */
    init {
        // start the first request
        startRequest(coroutineScope)
    }

    override val errors: StateFlow<RequestError?>
        get() = stateFlow

    /**
     * Starts a new attempt only when none is in flight. While an attempt is waiting for the
     * network or running, the call does nothing.
     */
    override suspend fun retry() {
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    /**
     * Setting the flag before cancelling stops both retries and the offline
     * restarts from launching new jobs.
     */
    override suspend fun cancel() {
        cancelled = true
        job?.cancelAndJoin()
        job = null
    }

    private fun startRequest(scope: CoroutineScope) {
        if (cancelled) return
        this.job = scope.launch(Dispatchers.IO) {
            if (!rateLimiter.isAvailable()) {
                stateBacking.update {
                    RequestError(
                        noInternet = true,
                        isCancellable = false,
                    )
                }
                requestManager.networkStatusFlow
                    .first { it is NetworkAvailability.ResponseLoaded }
            }
            stateBacking.update { null }
            // Remove is compared by equality and Keep by type; either way the request carries
            // input.id.
            val result = when (input) {
                ChangeBackgroundOperation.Operation.ChangeBackgroundRequest.Remove -> {
                    repository.fetchRemoveRequestResult(300, input.id)
                }

                is ChangeBackgroundOperation.Operation.ChangeBackgroundRequest.Keep -> {
                    repository.fetchKeepRequestResult(300, input.id)
                }
            }
            when (result) {
                is Result.SuccessResult -> {
                    requests.emit(
                        State.Success(
                            id = result.data.id,
                            estimationTime = result.data.estimationTime,
                        )
                    )
                }

                is Result.ErrorResult -> {
                    // When the failure comes with lost connectivity, a new attempt is launched in
                    // this coroutine's scope. It shows the offline error, waits for ResponseLoaded
                    // and resends, and returning here avoids also setting the retryable error.
                    if (!rateLimiter.isAvailable()) {
                        startRequest(
                            this,
                        )
                        return@launch
                    }
                    val error = result.error
                    if (error is DataSourceException.RemoteDataSourceException) {
                        // A 429 emits RateLimit with the time carried by the error and ends
                        // the attempt; no new request is sent while the server throttles.
                        if (error.code == 429) {
                            requests.emit(
                                State.RateLimit(
                                    time = error.time,
                                )
                            )
                            return@launch
                        }
                    }

                    // Reached for every other failure, including remote errors other than 429. No
                    // state is emitted, so the caller must call retry.
                    stateBacking.update {
                        RequestError(
                            noInternet = false,
                            isCancellable = true,
                        )
                    }
                }
            }
        }
    }
}
