/*
 * Follows a VQA request by collecting the Status flow from startRequest on the IO dispatcher and
 * writing results into the shared input operation. A Track status stores the track id, and a Ready
 * status copies its vqa, nsfw and status values. Missing data or empty bytes throw
 * ResponseException inside the collecting coroutine. Tracking starts once from init. startTrack
 * relaunches only when no unfinished job exists, and startTrackLoop sets stopped and waits for the
 * current job. After that, launchJob does nothing.
 */
package app.palette.stages

import app.cyraro.data.CyraroRepository
import app.palette.requests.ChangeBackgroundOperation
import app.palette.requests.PaletteDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Tracks the status of a VQA request and exposes tracking errors as state.
 */
class TileStatusStore(
    internal val input: ChangeBackgroundOperation.Operation.VqaRequest,
    private val scope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : RequestTracker<TileStatusStore.Status> {

    internal val configStore: CyraroRepository = entryPoint.getRequestRepositoryProvider().get()
    internal val paletteDao: NetworkStatusTracker = entryPoint.getImageRequestManagerProvider().get()
    internal val trackingDao: NetworkHandler = entryPoint.getOkHttpClientProvider().get()

    private var job: Job? = null
    /**
     * Nothing resets this flag, so once it is true this instance never starts another job.
     */
    private var stopped: Boolean = false

    internal val mutableState = MutableStateFlow<RequestError?>(null)
    private val state: StateFlow<RequestError?> = mutableState.asStateFlow()

    /**
     * A replay of 1 keeps the latest Status for subscribers that arrive later.
     */
    internal val events = MutableSharedFlow<Status>(1)

    init {
        launchJob(scope)
    }

    override fun getErrors(): StateFlow<RequestError?> = state

    override suspend fun startTrack() {
        // A job that is still running blocks a second launch, while a null or completed job allows
        // one.
        if (job != null && job?.isCompleted == false) {
            return
        }

        // The tracking job is started from a separate IO coroutine, so startTrack can return
        // before job is assigned.
        scope.launch(Dispatchers.IO) {
            launchJob(scope)
        }
    }

    override suspend fun startTrackLoop() {
        // Setting stopped before the join prevents any later launchJob call from starting a new
        // job while the current one finishes.
        stopped = true
        job?.join()
        job = null
    }

    internal fun launchJob(coroutineScope: CoroutineScope) {
        if (stopped) return

        // collectLatest cancels handling of an earlier status whenever a newer one arrives.
        job = coroutineScope.launch(Dispatchers.IO) {
            startRequest(input)
                .collectLatest { status ->
                    when (status) {
                        is Status.Track -> input.trackId = status.id

                        is Status.Ready -> {
                            if (status.data != null) {
                                input.vqaResult = status.data.vqa
                                input.nsfw = status.data.nsfw
                                input.status = status.status
                            } else {
                                // Throwing here ends collection and fails the job. Nothing here
                                // writes to mutableState.
                                throw ResponseException("Tile is invalid.")
                            }
                        }

                        is Status.EmptyBytesError -> throw ResponseException("Tile is empty!")
                    }
                }
        }
    }

    sealed interface Status {
        data class Track(
            val id: String,
            val estimationTime: Int?,
        ) : Status

        data class Ready(
            val status: Int,
            val data: Data?,
        ) : Status {
            data class Data(
                val vqa: Boolean,
                val nsfw: Boolean,
            )
        }

        data object EmptyBytesError : Status {
            override fun toString(): String = "EmptyBytesError"
        }
    }
}
