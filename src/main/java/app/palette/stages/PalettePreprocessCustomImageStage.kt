/*
 * Runs one preprocessing pass over the custom image's uri on the IO dispatcher as soon as the
 * stage is built, and publishes the outcome as a PreprocessResult. Each run first clears the error
 * state, then emits Failed or Preprocessed depending on whether the preprocessor returned a path.
 * retry starts a new run only when no job exists or the last one has completed. cancel sets
 * started, which stops any later retry from launching, and then cancels the running job and waits
 * for it to finish.
 */
package app.palette.stages

import app.palette.requests.PaletteDependencies
import app.palette.ui.PalettePreprocessor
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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class PalettePreprocessCustomImageStage(
    private val input: CustomImagePreprocess,
    private val coroutineScope: CoroutineScope,
    entryPoint: PaletteDependencies,
) : RequestTracker<PalettePreprocessCustomImageStage.PreprocessResult> {

    /**
     * Possible outcomes: Failed when no file path was produced, Preprocessed carrying the path of
     * the processed file.
     */
    sealed interface PreprocessResult {
        data object Failed : PreprocessResult
        data class Preprocessed(val processedFilePath: String) : PreprocessResult
    }

    private val fetcher: PalettePreprocessor = entryPoint.getLogger().get()

    private var job: Job? = null

    private val _state = MutableStateFlow<RequestError?>(null)
    override val errors: StateFlow<RequestError?> = _state.asStateFlow()

    private var started = false

    /**
     * Replaying one value means a collector that subscribes after the run finished still receives
     * the latest outcome.
     */
    private val _event = MutableSharedFlow<PreprocessResult>(replay = 1)
    internal val events: Flow<PreprocessResult> get() = _event

    init {
        if (!started) {
            job = startRequest(coroutineScope)
        }
    }

    /**
     * The new run is launched as a child of a fresh IO coroutine, and job then points to that
     * child rather than to the outer launch.
     */
    override suspend fun retry() {
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                if (!started) {
                    job = startRequest(this)
                }
            }
        }
    }

    override suspend fun cancel() {
        // Setting the flag before cancelling means a retry that runs concurrently sees started and
        // does not launch a replacement job.
        started = true
        job?.cancelAndJoin()
        job = null
    }

    private fun startRequest(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        _state.update { null }
        val processedFilePath = fetcher.preprocess(input.uri)
        // A null path from the preprocessor is the only failure signal here, and it is reported as
        // Failed.
        if (processedFilePath == null) {
            _event.emit(PreprocessResult.Failed)
        } else {
            _event.emit(PreprocessResult.Preprocessed(processedFilePath))
        }
    }
}
