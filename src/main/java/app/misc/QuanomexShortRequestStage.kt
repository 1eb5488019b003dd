/*
 * Sends one short request's file on an IO coroutine from construction and returns the resulting
 * text. Failures go to the errors flow, and the outcome goes to events, which replays it. An
 * attempt that finds no connection publishes a no-network error and suspends until the tracker
 * reports the network available. A failed call while offline launches a new attempt. A failed call
 * while online leaves a request error until retry runs. cancel stops the current call and blocks
 * all later attempts.
 */
package app.misc

import ai.ralrevia.app.features.quanomex.data.entity.ShortFileDataNetwork
import app.quanomex.requests.QuanomexDependencies
import app.quanomex.requests.RequestManager
import app.files.ProgressListener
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

class QuanomexShortRequestStage(
    val input: RequestManager.Request.ShortRequest,
    val coroutineScope: CoroutineScope,
    val cache: ProgressListener,
    entryPoint: QuanomexDependencies,
) : RequestTracker<QuanomexShortRequestStage.Outcome> {
    /**
     * Holds only a success case; errors are reported through errors rather than here.
     */
    sealed interface Outcome {
        data class Success(
            val text: String,
            val requestId: String,
        ) : Outcome
    }

    /**
     * Taken from the dependencies once; every attempt reuses these instances.
     */
    private val api = entryPoint.repository.get()
    private val store = entryPoint.networkStatusTracker.get()
    private val connectivity = entryPoint.networkHandler.get()

    private val stateFlow = MutableStateFlow<RequestError?>(null)
    override val errors: StateFlow<RequestError?> = stateFlow.asStateFlow()

    /**
     * Keeps one replayed outcome so late subscribers still see the returned text.
     */
    val events = MutableSharedFlow<Outcome>(replay = 1)

    private var job: Job? = null

    init {
        startRequest(coroutineScope)
    }

    override suspend fun retry() {
        // Launches only when there is no job or the previous one finished, so retries cannot
        // overlap.
        if (job == null || job?.isCompleted == true) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    private var started: Boolean = false

    /**
     * Sets the flag that blocks all future starts, then cancels the current job.
     */
    override suspend fun cancel() {
        started = true
        job?.cancel()
        job = null
    }

    private fun startRequest(scope: CoroutineScope) {
        // Checked at each start, including restarts from the error branch, so cancel also stops
        // pending restarts.
        if (started) return
        job = scope.launch(Dispatchers.IO) {

            // without network, report it and wait until the network is available again
            if (!connectivity.isConnected()) {
                stateFlow.update { RequestError(true, false) }
                store.networkStatus.first { networkStatus -> networkStatus is NetworkAvailability.Available }
            }

            stateFlow.update { null }

            // The endpoint is the title directly followed by the path, e.g. "memo" and "/x.m4a"
            // give "memo/x.m4a".
            val data = "${input.title}${input.filePath}"
            val result = api.shortRequest(
                endpoint = data,
                body = File(input.filePath),
                request = cache,
            )

            when (result) {
                is Result.SuccessResult -> {
                    // Text and requestId are copied from the response into the outcome.
                    val response: ShortFileDataNetwork = result.data
                    events.emit(
                        Outcome.Success(
                            text = response.text,
                            requestId = response.requestId,
                        )
                    )
                }

                is Result.ErrorResult -> {
                    //in case there were no network, wait until network recovered and run start tracking again
                    if (!connectivity.isConnected()) {
                        // The new attempt runs inside this job's scope and begins by waiting for
                        // the network again.
                        startRequest(this)
                    } else {
                        // Reached only when the call failed with the device connected.
                        stateFlow.update { RequestError(false, true) }
                    }
                }
            }
        }
    }

}
