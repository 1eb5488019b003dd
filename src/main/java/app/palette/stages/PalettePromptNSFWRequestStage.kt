/*
 * Launches the prompt NSFW request on the IO dispatcher when the stage is constructed, and exposes
 * its results through a replaying event flow and an error StateFlow. The request body is
 * runPromptNsfwRequest, which receives the current started flag. retry launches a fresh IO
 * coroutine that calls startRequest only when there is no job or the previous one has completed.
 * cancel sets started, so every later call to startRequest returns without launching, and then
 * cancels and joins the current job.
 */
package app.palette.stages

import app.palette.requests.PaletteDependencies
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class PalettePromptNSFWRequestStage(
    private val input: PromptNsfwRequest,
    private val coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies
) : RequestTracker<PalettePromptNSFWRequestStage.PromptNsfwResult> {

    /**
     * Ready carries a status code and optional prompt data with English, enhanced and Farsi texts
     * plus an sfw value, while Track carries an id and an optional estimation time.
     */
    sealed interface PromptNsfwResult {
        data class Ready(
            val status: Int,
            val data: Data?,
        ) : PromptNsfwResult {

            data class Data(
                val englishPrompt: String,
                val enhancedPrompt: String,
                val farsiPrompt: String,
                val sfw: Int,
            )

        }

        data class Track(
            val id: String,
            val estimationTime: Int?,
        ) : PromptNsfwResult
    }

    private val repository = entryPoint.getRequestRepositoryProvider().get()
    private val promptFetcher = entryPoint.getImageRequestManagerProvider().get()
    private val enhancer = entryPoint.getOkHttpClientProvider().get()

    private var job: Job? = null

    /**
     * With replay = 1, late collectors receive the most recent result, for example a Track emitted
     * before they subscribed.
     */
    private val _event = MutableSharedFlow<PromptNsfwResult>(replay = 1)
    internal val events: Flow<PromptNsfwResult> get() = _event

    private var started = false

    private val _state = MutableStateFlow<RequestError?>(null)
    override val errors: StateFlow<RequestError?> = _state.asStateFlow()

    init {
        startRequest(coroutineScope)
    }

    override suspend fun retry() {
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    override suspend fun cancel() {
        started = true
        job?.cancelAndJoin()
        job = null
    }

    private fun startRequest(scope: CoroutineScope) {
        // This guard is the only thing that stops a request after cancel. It checks started inside
        // startRequest itself, so both init and retry go through it.
        if(started)return
        // The job is stored so that retry can check whether it has completed and cancel can join
        // it.
        job = scope.launch(Dispatchers.IO) {
            runPromptNsfwRequest(started = started)
        }
    }
}
