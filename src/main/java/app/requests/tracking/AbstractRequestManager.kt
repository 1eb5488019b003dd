/*
 * Runs a request that subclasses supply on IO coroutines, delivers its outcome as one Result
 * through a one-slot channel, and publishes failures as a RequestError state. A Tracker is created
 * with the manager and watches network status at once, but it reacts only after start(): when the
 * network returns it clears the error and restarts, and when the network drops it records a
 * disconnected error and stops the send job. sendRequest waits for connectivity and maps the
 * response to a Result or an error. retryAfter and startTrackLoopDelay poll again while the server
 * answers NotReady. cancel() is final, and any later start() does nothing.
 */
package app.requests.tracking

import app.network.result.DataSourceException
import app.network.result.Result as NetworkResult
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkHandler
import app.utils.data.NetworkStatusTracker
import app.utils.data.SystemAndBootTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds

abstract class AbstractRequestManager<T>(
    private val coroutineScope: CoroutineScope,
    val network: NetworkHandler,
    val source: NetworkStatusTracker,
    val request: RequestConfig,
) : RequestTracker<AbstractRequestManager.Result> {
    interface RequestConfig {
        val retryLimit: Int?
        val request: SystemAndBootTime
    }

    /**
     * Any holder of the manager can write this; errors exposes the same value read-only, and null
     * means there is no current failure.
     */
    val state = MutableStateFlow<RequestError?>(null)
    private val stateFlow = state.asStateFlow()

    private val tracker = Tracker()

    override val errors: StateFlow<RequestError?> = stateFlow

    override suspend fun retry() {
        tracker.start()
    }

    override suspend fun cancel() {
        tracker.cancel()
    }

    /**
     * Suspends until the tracker sends a Result; each sent value goes to only one collector.
     */
    suspend fun awaitResult(): Result = tracker.results.first()

    suspend fun ensureStarted() = tracker.start()

    protected abstract suspend fun request(): NetworkResult<RequestState<T>>

    sealed interface Result {
        data class Success<T>(val data: T) : Result
        data object NoResultError : Result
        data object NotFoundError : Result
    }

    inner class Tracker {
        /**
         * Capacity one with DROP_OLDEST, so send never suspends and a newer Result replaces one
         * that has not been read.
         */
        private val events = Channel<Result>(1, BufferOverflow.DROP_OLDEST)
        val results: Flow<Result> = events.receiveAsFlow().flowOn(Dispatchers.Main.immediate)

        private var cancelled = false
        private var started = false
        private var lastState: NetworkAvailability? = null

        var sendJob: Job? = null
        private val collectJob = coroutineScope.launch(Dispatchers.IO) {
            source.networkStatus.collect {
                // Status changes are ignored, and not stored in lastState, until start() has run.
                if (!started) return@collect
                // A repeated emission of the same availability neither restarts nor cancels work.
                if (lastState == it) return@collect
                lastState = it
                when (it) {
                    is NetworkAvailability.Available -> {
                        state.update { null }
                        start()
                    }
                    else -> {
                        state.setRepeat(true, false)
                        sendJob?.cancelAndJoin()
                    }
                }
            }
        }

        suspend fun cancel() {
            started = false
            cancelled = true
            collectJob.cancelAndJoin()

            sendJob?.cancelAndJoin()
            sendJob = null
        }

        suspend fun start() {
            if (cancelled) return
            started = true

            // Cancels the previous send job and waits for it before launching a new one, so at
            // most one runs per tracker.
            sendJob?.cancelAndJoin()
            sendJob = coroutineScope.launch(Dispatchers.IO) {
                startTrackBlock(this@Tracker)
            }
        }

        /**
         * With no retryLimit, polls every 15 seconds until a response is not NotReady. With a
         * limit of 5000, a call with 0 waits 5000 ms and sends. A NotReady reply calls back with
         * 5000, which waits 10000 ms. Another NotReady calls with 10000, which is above the limit,
         * so polling stops.
         */
        private suspend fun startTrackLoopDelay(tracker: Tracker, delayedTime: Long) {
            val limit = request.retryLimit
            if (limit == null) {
                while (true) {
                    delay(15_000)
                    var notReady = false
                    tracker.sendRequest { notReady = true }
                    if (!notReady) return
                }
            }

            when {
                delayedTime == limit.toLong() -> retryAfter(tracker, delayedTime * 2)
                delayedTime < limit -> retryAfter(tracker, limit.toLong())
            }
        }

        /**
         * block runs only on a NotReady response; error responses never call it, so a polling
         * chain ends there.
         */
        suspend fun sendRequest(block: suspend () -> Unit) {
            // Check network availability
            if (!network.isConnected()) {
                state.setRepeat(true, false)
                source.networkStatus.first { it is NetworkAvailability.Available }
            }

            state.update { null }

            when (val result = request()) {
                is NetworkResult.SuccessResult -> when (result.data) {
                    RequestState.NotReady -> block()
                    is RequestState.Ready -> events.send(Result.Success(result.data.data))
                    RequestState.ReadyWithoutResult -> events.send(Result.NoResultError)
                }
                is NetworkResult.ErrorResult -> {
                    // If the failure comes with lost connectivity, the call repeats itself, and
                    // that repeat first waits for the network.
                    if (!this@AbstractRequestManager.network.isConnected()) {
                        sendRequest(block)
                        return
                    }

                    (result.error as? DataSourceException.RemoteDataSourceException)?.let {
                        if (it.code == 404) {
                            events.send(Result.NotFoundError)
                            return
                        }
                    }

                    // Any other failure, including a remote error other than 404, is published as
                    // retryable and sends no Result, so awaitResult keeps waiting.
                    state.setRepeat(false, true)
                }
            }
        }
    
        suspend fun retryAfter(tracker: Tracker, delayedTime: Long) {
            delay(delayedTime)
            tracker.sendRequest { startTrackLoopDelay(tracker, delayedTime) }
        }
    
    }
}

/** Reports a failure of this tracking: offline ([isNetworkDisconnectedError]) or a retryable server error. */
internal fun MutableStateFlow<RequestError?>.setRepeat(isNetworkDisconnectedError: Boolean, canRetry: Boolean) {
    update { RequestError(isNetworkDisconnectedError, canRetry) }
}
