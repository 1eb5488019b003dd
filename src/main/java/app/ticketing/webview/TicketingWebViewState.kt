/*
 * Immutable snapshot of token and WebView progress. Each derived value is computed once per
 * instance, so every copy recomputes it from its own fields.
 */
package app.ticketing.webview

import ai.ralrevia.app.BuildConfig
import com.google.accompanist.web.WebViewError

data class TicketingWebViewState(
    val tokenStatus: LoadState<Unit> = LoadState.Loading,
    val isNetworkConnected: Boolean = false,
    val webViewError: WebViewError? = null,
    val webViewWasLastRequestError: Boolean = false,
    val webViewLoading: Boolean = false, // Whether WebView is currently in a loading state
    val webViewPageStarted: Boolean = false,
    val webViewPageVisible: Boolean = false,
    val webViewPageLoaded: Boolean = false,
) {
    /**
     * Kept as a Lazy object rather than a delegate, so tokenFlow can ask whether this instance has
     * already read it.
     */
    val lazyUrl = lazy {
        "${BuildConfig.SELL_TICKET_URL}$${tokenStatus is LoadState.Success}$${webViewError != null}.$${webViewWasLastRequestError || webViewError != null}"
    }

    val webViewReady by lazy(LazyThreadSafetyMode.NONE) {
        // True once the token has loaded and either the last request did not fail or a retry is
        // loading.
        tokenStatus is LoadState.Success && (!webViewWasLastRequestError || webViewLoading)
    }

    val tokenFlow by lazy(LazyThreadSafetyMode.NONE) {
        tokenStatus is LoadState.Success &&
                webViewError == null &&
                lazyUrl.isInitialized() &&
                !(webViewPageStarted || webViewPageVisible || webViewPageLoaded)
    }
}
