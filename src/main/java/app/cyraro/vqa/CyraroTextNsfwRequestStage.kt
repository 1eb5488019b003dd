/*
 * Submits a text prompt check at construction and publishes the outcome as a RequestState, with
 * failures exposed through errors. Each attempt runs in an IO coroutine. When policy reports no
 * availability, that coroutine shows a non-retryable disconnected error and waits for
 * networkClient's status flow to report ResponseLoaded. A reply maps to Ready or Track. An error
 * result restarts the attempt if availability is gone, or else posts a retryable error. Cancel
 * sets stopped, which blocks every later attempt.
 */
package app.cyraro.vqa

import app.cyraro.domain.NsfwCheckResult
import app.cyraro.request.CyraroRequestManager
import app.cyraro.request.CyraroRequestManagerDependencies
import app.network.result.Result
import app.requests.tracking.RequestError
import app.requests.tracking.RequestTracker
import app.utils.data.NetworkAvailability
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

class CyraroTextNsfwRequestStage(
    private val input: CyraroRequestManager.StageInput.TextNsfwRequest,
    private val coroutineScope: CoroutineScope,
    entryPoint: CyraroRequestManagerDependencies
) : RequestTracker<CyraroTextNsfwRequestStage.RequestState> {
    private val configRepository = entryPoint.requestRepositoryProvider.get()
    private val networkClient = entryPoint.imageRequestManagerProvider.get()
    private val policy = entryPoint.okHttpClientProvider.get()

    /**
     * Replay of one keeps only the latest state, so a late collector still sees the last outcome.
     */
    private val results = MutableSharedFlow<RequestState>(replay = 1)
    private var job: Job? = null
    /**
     * Never cleared once set, so retries and the offline restart do nothing after cancel.
     */
    private var stopped = false

    private val stateFlow = MutableStateFlow<RequestError?>(null)
    private val state = stateFlow.asStateFlow()

    init {
        startRequest(coroutineScope)
    }

    sealed interface RequestState {
        data class Ready(
            val status: Int,
            val data: Data?
        ) : RequestState {
            data class Data(
                val englishNegativePrompt: String,
                val englishPrompt: String,
                val enhancedNegativePrompt: String,
                val enhancedPrompt: String,
                val farsiPrompt: String,
                val negativeFarsiPrompt: String,
                val sfw: Int,
                val style: String,
            )
        }

        data class Track(
            val id: String,
            val estimationTime: Int?
        ) : RequestState
    }

    override val errors: StateFlow<RequestError?>
        get() = state

    override suspend fun retry() {
        // Starts a new attempt only when there is none or the last one has finished; while an
        // attempt is running, retry does nothing.
        if (job == null || job!!.isCompleted) {
            coroutineScope.launch(Dispatchers.IO) {
                startRequest(this)
            }
        }
    }

    override suspend fun cancel() {
        stopped = true
        job?.cancelAndJoin()
        job = null
    }


    private fun startRequest(coroutineScope: CoroutineScope) {
        // Checked here rather than in retry so the in-coroutine restart after an error also
        // honours cancel.
        if (stopped) return

        job = coroutineScope.launch(Dispatchers.IO) {
            if (!policy.isAvailable()) {
                stateFlow.update {
                    RequestError(isNetworkDisconnectedError = true, canRetry = false)
                }

                // Suspends until networkClient reports ResponseLoaded; the disconnected error
                // stays visible for the whole wait.
                networkClient.networkStatusFlow
                    .first { it is NetworkAvailability.ResponseLoaded }
            }
            // Clears any earlier error before submitting, so errors is null while the request is
            // in flight.
            stateFlow.update {
                null
            }
            val result = configRepository.submitTextNsfw(
                prompt = input.prompt,
                negativePrompt = input.negativePrompt,
                text = input.style,
                inputImagePath = input.inputImagePath,
            )

            when (val result = result) {
                is Result.ErrorResult -> {
                    if (!policy.isAvailable()) {
                        // Launches the next attempt as a child of this one, so it goes back to
                        // waiting for the network above.
                        startRequest(this) // Retry
                    } else {
                        // Availability is present, so the failure is not a connectivity one and is
                        // offered as retryable.
                        stateFlow.emit(
                            RequestError(
                                isNetworkDisconnectedError = false,
                                canRetry = true
                            )
                        )
                    }
                }

                is Result.SuccessResult -> {
                    when (val data = result.data) {
                        is NsfwCheckResult.Success -> {
                            val status = data.status
                            val response = data.message
                            // A success with a null message still emits Ready, with data null and
                            // the server's status.
                            val readyData = response?.let {
                                RequestState.Ready.Data(
                                    englishNegativePrompt = it.englishNegativePrompt,
                                    englishPrompt = it.englishPrompt,
                                    enhancedNegativePrompt = it.enhancedNegativePrompt,
                                    enhancedPrompt = it.enhancedPrompt,
                                    farsiPrompt = it.farsiPrompt,
                                    negativeFarsiPrompt = it.negativeFarsiPrompt,
                                    sfw = it.sfw,
                                    style = it.style,
                                )
                            }
                            results.emit(
                                RequestState.Ready(
                                    status = status,
                                    data = readyData
                                )
                            )
                        }

                        // Blocked becomes a Ready with the fixed status 10000 and no data, not an
                        // error.
                        NsfwCheckResult.Blocked -> {
                            results.emit(
                                RequestState.Ready(
                                    status = 10000,
                                    data = null
                                )
                            )
                        }

                        is NsfwCheckResult.Failure -> {
                            // Failure carries an id and an optional estimation time and is
                            // published as Track instead of Ready.
                            results.emit(
                                RequestState.Track(
                                    id = data.id,
                                    estimationTime = data.estimationTime
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
