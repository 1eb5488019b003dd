/*
 * Sends one long request's file on an IO coroutine as soon as the stage is built. It reports
 * through two flows: errors holds the current failure, and events replays the last success. Each
 * attempt first waits for the network, showing a no-network error while it waits, then clears the
 * error and uploads. A failed upload while offline starts another attempt. A failed upload while
 * online publishes a request error and waits for retry.
 */
package app.misc

import app.quanomex.requests.QuanomexDependencies
import app.files.ProgressListener
import app.quanomex.requests.RequestManager
import app.network.result.Result
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkAvailability
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class QuanomexLongRequestStage(
    val input: RequestManager.Request.LongRequest,
    val coroutineScope: CoroutineScope,
    val resources: ProgressListener,
    entryPoint: QuanomexDependencies,
) : RequestTracker<QuanomexLongRequestStage.Outcome> {
    /**
     * Success is the only outcome; failures go to errors instead.
     */
    sealed interface Outcome {
        data class Success(
            val trackId: String,
            val requestId: String,
            val estimationTime: Int?,
        ) : Outcome
    }

    /**
     * Resolved once at construction, so every attempt shares the same repository and network
     * objects.
     */
    private val api = entryPoint.repository.get()
    private val store = entryPoint.networkStatusTracker.get()
    private val connectivity = entryPoint.networkHandler.get()

    private val stateFlow = MutableStateFlow<RequestError?>(null)
    override val errors: StateFlow<RequestError?> = stateFlow.asStateFlow()

    /**
     * replay = 1 lets a collector that subscribes after the upload finished still receive its
     * result.
     */
    val events = MutableSharedFlow<Outcome>(replay = 1)

    private var job: Job? = null

    init {
        startRequest(coroutineScope)
    }

    override suspend fun retry() {
        // A retry made while an attempt is still running is ignored.
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    /**
     * Set only by cancel and never reset; once true, startRequest launches nothing.
     */
    private var started: Boolean = false

    /**
     * After cancel, startRequest returns at once, so no later retry or network recovery starts a
     * new upload. A running upload is cancelled.
     */
    override suspend fun cancel() {
        started = true
        job?.cancel()
        job = null
    }


    private fun startRequest(scope: CoroutineScope) {
        if (started) return
        job = scope.launch(Dispatchers.IO) {

            // without network, report it and wait until the network is available again
            if (!connectivity.isConnected()) {
                stateFlow.update { RequestError(true, false) }
                store.networkStatus.first { networkStatus -> networkStatus is NetworkAvailability.Available }
            }

            stateFlow.update { null }

            // Title and path are joined with no separator, e.g. "scan" and "/d/a.wav" give
            // "scan/d/a.wav".
            val data = "${input.title}${input.filePath}"
            val result = api.uploadFile(
                callbacks = resources,
                file = File(input.filePath),
                endpoint = data,
            )

            when (result) {
                is Result.SuccessResult -> {
                    // Both trackId and requestId take the response token; a missing estimation
                    // stays null.
                    events.emit(
                        Outcome.Success(
                            trackId = result.data.token,
                            requestId = result.data.token,
                            estimationTime = result.data.processEstimation?.toInt()
                        )
                    )
                }

                is Result.ErrorResult -> {
                    //in case there were no network, wait until network recovered
                    // and run start tracking again
                    if (!connectivity.isConnected()) {
                        // Launched as a child of the current job, so that job completes only after
                        // the new attempt does; job is reassigned to the new attempt.
                        startRequest(this)
                    } else {
                        // Online but failed: this error stays until retry starts a fresh attempt.
                        stateFlow.update { RequestError(false, true) }
                    }
                }
            }
        }
    }

}
