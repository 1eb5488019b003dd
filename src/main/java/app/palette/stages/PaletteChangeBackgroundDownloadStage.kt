/*
 * Downloads the bytes for a background-change operation on the IO dispatcher and publishes them as
 * Bytes, or NotFound on a 404, while failures are reported through errors. Building the object
 * launches the first attempt. When rateLimiter reports the network as unavailable, each attempt
 * waits for the network status flow to report ResponseLoaded before it calls the repository. The
 * cancelled flag and job are shared by startRequest, retry and cancel, so cancel stops both caller
 * retries and the restarts an attempt launches by itself.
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

internal class PaletteChangeBackgroundDownloadStage(
    private val input: ChangeBackgroundOperation.Operation.ChangeBackgroundDownload,
    private val coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) :
    RequestTracker<PaletteChangeBackgroundDownloadStage.State> {
    private val repository: PaletteChangeBackgroundRepository =
        entryPoint.repository.get()
    private val requestManager: NetworkStatusTracker =
        entryPoint.imageRequestManagerProvider.get()
    private val rateLimiter: NetworkHandler =
        entryPoint.okHttpClientProvider.get()

    /**
     * Null means no error. While an attempt waits for the network it holds a non-cancellable
     * offline error, and it is cleared before each fetch.
     */
    private val stateBacking = MutableStateFlow<RequestError?>(null)
    private val stateFlow = stateBacking.asStateFlow()
    private var job: Job? = null
    private var cancelled = false

    sealed interface State {
        class Bytes(val bytes: ByteArray) : State
        data object NotFound : State
    }

    /**
     * replay = 1 keeps the last outcome, so a collector that subscribes after the attempt finishes
     * still receives it.
     */
    private val requests = MutableSharedFlow<State>(replay = 1)

    /**
     * This block must stay below the property declarations: if it ran before job's initializer,
     * that initializer would reset the job it just launched to null.
     */
    init {
        // start the first request
        startRequest(coroutineScope)
    }

    override val errors: StateFlow<RequestError?>
        get() = stateFlow

    /**
     * Does nothing while the current job is still running, including while it waits for the
     * network.
     */
    override suspend fun retry() {
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    override suspend fun cancel() {
        cancelled = true
        job?.cancelAndJoin()
        job = null
    }

    private fun startRequest(
        scope: CoroutineScope,
    ) {
        // This check also runs on every offline restart, so nothing is launched once cancel has
        // run.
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
            val result = repository.fetchResult(1, input.id)
            when (result) {
                is Result.SuccessResult -> {
                    requests.emit(
                        State.Bytes(
                            bytes = result.data,
                        )
                    )
                }

                is Result.ErrorResult -> {
                    // A failure seen while the network is unavailable starts a fresh attempt
                    // inside this one. That attempt shows the offline error and waits again, and
                    // returning here skips the retryable error.
                    if (!rateLimiter.isAvailable()) {
                        startRequest(
                            this,
                        )
                        return@launch
                    }
                    val error = result.error
                    if (error is DataSourceException.RemoteDataSourceException) {
                        if (error.code == 404) {
                            requests.emit(
                                State.NotFound
                            )
                            return@launch
                        }
                    }

                    // Any other failure, such as a remote error with a code other than 404, leaves
                    // a cancellable error and emits nothing until retry is called.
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
