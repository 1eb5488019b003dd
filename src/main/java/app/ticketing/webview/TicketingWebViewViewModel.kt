/*
 * Fetches a token from the repository, saves it with its boot-clock timestamp in the
 * SavedStateHandle, puts it in the WebView cookie and schedules a refetch after the validity
 * window. All screen status lives in one TicketingWebViewState flow that each step replaces
 * through update and copy. One-shot signals go through a channel that observeEvents turns into
 * page loads or reloads. Network changes are merged with the state, debounced and written back as
 * isNetworkConnected. errorMessage picks which failure the screen shows.
 */
package app.ticketing.webview

import ai.ralrevia.app.R
import ai.ralrevia.app.features.ticketing.ui.TicketingWebViewHelper
import android.os.SystemClock
import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.accompanist.web.WebViewNavigator
import com.google.accompanist.web.WebViewState
import app.network.result.DataSourceException
import app.network.result.Result
import app.ticketing.TicketingRepository
import app.ui3.UiExceptionMapper
import app.utils.data.NetworkAvailability
import app.utils.data.NetworkStatusTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class TicketingWebViewViewModel(
    private val repository: TicketingRepository,
    private val savedStateHandle: SavedStateHandle,
    private val resources: UiExceptionMapper,
    val webViewHelper: TicketingWebViewHelper,
    networkStatusTracker: NetworkStatusTracker,
) : ViewModel() {

    /**
     * Public and mutable; stateFlow exposes the same flow read-only.
     */
    val state = MutableStateFlow(TicketingWebViewState())
    val stateFlow: StateFlow<TicketingWebViewState> = state.asStateFlow()

    /**
     * Unbounded, so send never suspends the fetch or the network collector; events wait until
     * observeEvents collects them, and each reaches one collector only.
     */
    private val eventChannel = Channel<TokenEvent>(Channel.UNLIMITED)
    val events = eventChannel.receiveAsFlow()

    private var token: String
    private var tokenTimestamp: Long
    private var reFetchJob: Job? = null

    init {
        // An empty token or a timestamp of -1 means nothing was saved.
        token = savedStateHandle["ticketingToken"] ?: ""
        tokenTimestamp = savedStateHandle["ticketingTokenTimestamp"] ?: -1L

        // Pairs each network status with the latest state; repeats are dropped and the 200 ms
        // debounce lets only the last pair of a quick burst through.
        combine(networkStatusTracker.networkStatus, stateFlow) { status, state -> status to state }
            .distinctUntilChanged()
            .debounce(200L)
            .onEach { (status, state) ->
                // if connected to network and webViewReady is true, but isNetworkConnected is still false, it means network changed from not available to available
                if (status is NetworkAvailability.Available && state.webViewReady && !state.isNetworkConnected) {
                    eventChannel.send(TokenEvent.NetworkConnectedAfterError)
                }

                // Writing the flag emits a new state that re-enters this combine; on that pass
                // isNetworkConnected is already true, so the event is not sent twice.
                this@TicketingWebViewViewModel.state.update {
                    it.copy(isNetworkConnected = status is NetworkAvailability.Available)
                }
            }
            .launchIn(viewModelScope)

        // if already have a token fetched, check for validity to not re-fetch it
        val elapsed = (SystemClock.elapsedRealtimeNanos() - tokenTimestamp).toDuration(DurationUnit.NANOSECONDS)
        // A saved token 40 minutes old passes and one 70 minutes old fails; a timestamp ahead of
        // the clock gives a negative age and also fails.
        val isTokenValid = token.isNotEmpty() &&
                tokenTimestamp > 0 &&
                elapsed.isPositive() &&
                elapsed < TicketingTimeouts.tokenValidity
        // A valid token skips the network call and only marks the token as loaded.
        if (isTokenValid) {
            state.update { it.copy(tokenStatus = LoadState.Success(Unit)) }
        } else {
            fetchToken()
        }
    }

    fun fetchToken() {
        viewModelScope.launch(Dispatchers.IO) {
            // Waits until any scheduled refetch is cancelled, so two refresh loops do not run side
            // by side.
            reFetchJob?.cancelAndJoin()
            state.update { it.copy(tokenStatus = LoadState.Loading) }
            when (val result = repository.getToken()) {
                is Result.ErrorResult -> {
                    val error = result.error
                    // A network failure shows the no-connection text without retry; any other
                    // error type offers retry.
                    if (error is DataSourceException.NetworkDataSourceException) {
                        state.update { it.copy(tokenStatus = LoadState.Error(resources.getNoConnectionMessage(), canRetry = false)) }
                    } else {
                        state.update {
                            it.copy(
                                tokenStatus = LoadState.Error(
                                    resources.context.getString(R.string.json_decode_ticketing_token_failed),
                                    canRetry = true
                                )
                            )
                        }
                    }
                }
                is Result.SuccessResult -> {
                    // Saved so that a recreated ViewModel's init can reuse the token within the
                    // validity window.
                    tokenTimestamp = SystemClock.elapsedRealtimeNanos()
                    savedStateHandle["ticketingTokenTimestamp"] = tokenTimestamp
                    this@TicketingWebViewViewModel.token = result.data
                    savedStateHandle["ticketingToken"] = this@TicketingWebViewViewModel.token

                    // Sync token to WebView's CookieManager
                    CookieManager.getInstance().setCookie(
                        webViewHelper.cookieDomain,
                        webViewHelper.getCookieValue(this@TicketingWebViewViewModel.token)
                    )
                    // Queued before tokenStatus turns Success; observeEvents acts on it only if no
                    // page is loaded yet.
                    eventChannel.send(TokenEvent.TokenReady)

                    state.update { it.copy(tokenStatus = LoadState.Success(Unit)) }
                    // Schedules the next fetch 65 minutes later, five minutes after the token's
                    // hour ends.
                    reFetchJob = viewModelScope.launch(Dispatchers.IO) {
                        if (tokenTimestamp <= 0) {
                            reFetchJob = null
                            return@launch
                        }
                        delay(TicketingTimeouts.reFetchDelay)
                        // Cleared first so the nested call's cancelAndJoin does not wait on this
                        // same job.
                        reFetchJob = null
                        fetchToken()
                    }
                }
            }
        }.invokeOnCompletion {
            reFetchJob = null
        }
    }

    /**
     * Resets the page-progress flags for a new load and sets webViewLoading, which keeps
     * webViewReady true even with webViewWasLastRequestError set; webViewError is left as it is.
     */
    fun retryLoad() {
        state.update {
            it.copy(
                webViewWasLastRequestError = it.webViewError != null,
                webViewLoading = true,
                webViewPageStarted = false,
                webViewPageVisible = false,
                webViewPageLoaded = false,
            )
        }
    }

    /** A failed token is fetched again; a failed page is loaded again. */
    fun retryLoad(navigator: WebViewNavigator, state: TicketingWebViewState) {
        // Checked first, since reloading the page alone leaves a failed tokenStatus unchanged.
        if (state.tokenStatus is LoadState.Error) {
            fetchToken()
        } else {
            retryLoad()
            navigator.reload()
        }
    }

    /**
     * Loads the ticketing page once the token is set (unless a page is already there), and runs
     * [reload] when the network is back after an error. Suspends while the screen is shown.
     */
    suspend fun observeEvents(webViewState: WebViewState, navigator: WebViewNavigator, reload: () -> Unit) {
        events.collect { event ->
            when (event) {
                TokenEvent.NetworkConnectedAfterError -> reload()
                // With a page already loaded, a refreshed token only updates the cookie and the
                // page is not reloaded.
                TokenEvent.TokenReady -> if (webViewState.lastLoadedUrl == null) {
                    retryLoad()
                    navigator.loadUrl(webViewHelper.buildUrl())
                }
            }
        }
    }

    /** The message of the token or page error and whether a retry is offered, or null without one. */
    fun errorMessage(state: TicketingWebViewState): Pair<String, Boolean>? {
        val tokenStatus = state.tokenStatus
        val webViewError = state.webViewError
        // Order sets precedence: a token error, then null if there is no page error, then an
        // offline page error as the no-connection text, and otherwise the WebView's description.
        // Page errors always offer retry. For example, Error(msg, false) returns msg to false
        // whatever the page state.
        return when {
            tokenStatus is LoadState.Error -> tokenStatus.message to tokenStatus.canRetry
            webViewError == null -> null
            !state.isNetworkConnected -> resources.getNoConnectionMessage() to true
            else -> webViewError.error.description.toString() to true
        }
    }
}
