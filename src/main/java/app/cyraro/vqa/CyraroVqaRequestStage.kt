/*
 * Tracks a VQA request as a cancellable job. Construction immediately launches the stage. Errors
 * are exposed as a read-only state flow, and statuses go out through a shared flow that replays
 * the last one. retry launches a new stage only when there is no job or the last one completed.
 * cancel sets a flag that stops every later start, then cancels and awaits the current job.
 */
package app.cyraro.vqa

import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManagerDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

public class CyraroVqaRequestStage internal constructor(
    internal val input: CyraroRequestManager.Request.VqaRequest,
    private val scope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies,
) : RequestTracker<CyraroVqaStatus> {
    internal val trackFetcher = entryPoint.requestRepositoryProvider.get()
    internal val requestStore = entryPoint.imageRequestManagerProvider.get()
    internal val statusStore = entryPoint.okHttpClientProvider.get()

    private var job: Job? = null

    /**
     * Mutable error state written by the stage's request code; outside callers only see the
     * read-only errors view.
     */
    internal val stateFlow = MutableStateFlow<RequestError?>(null)
    private val state = stateFlow.asStateFlow()

    public override val errors: StateFlow<RequestError?>
        get() = state

    /**
     * A replay of one lets a collector that subscribes late still receive the most recent status.
     */
    internal val effects = MutableSharedFlow<CyraroVqaStatus>(1)

    init {
        startStage(scope)
    }

    override suspend fun retry() {
        if (job == null || job?.isCompleted == true) {
            // The stage is started from inside a new IO coroutine, so the recorded job is a child
            // of that coroutine rather than of the stage scope directly.
            scope.launch(Dispatchers.IO) { startStage(scope = this) }
        }
    }

    private var isCancelled = false

    public override suspend fun cancel() {
        // The flag is set first, so any later startStage call returns without launching a job.
        isCancelled = true
        job?.cancelAndJoin()
        // Clearing the job lets a later retry pass its null check, although startStage still
        // refuses while the flag is set.
        job = null
    }

    internal fun startStage(scope: CoroutineScope) {
        if (isCancelled) return
        // Each start replaces the stored job reference, and the request runs on the IO dispatcher
        // in the given scope.
        job = scope.launch(
            context = Dispatchers.IO,
            block = { startRequestCoroutine(scope = this) },
        )
    }

    public sealed interface CyraroVqaStatus {
        public data class Track(
            val id: String,
            val estimationTime: Int?,
        ) : CyraroVqaStatus

        public data class Ready(
            val status: Int,
            val data: Data?,
        ) : CyraroVqaStatus {
            public data class Data(
                val vqa: Boolean,
                val nsfw: Boolean,
            )
        }

        public data object EmptyBytesError : CyraroVqaStatus
    }
}
