/*
 * Mirrors the ticketing web view's page lifecycle callbacks into the view model's state flow and
 * opens selected links outside the web view. Each load moves through started, visible and loaded
 * flags, which onPageStarted resets. Main-frame errors are stored until the next start, and that
 * start records whether the previous attempt failed. SSL errors are reported to Sentry and the
 * load is cancelled.
 */
package app.ticketing.webview

import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.common.toIntent
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.WebViewError
import io.sentry.Sentry
import io.sentry.SentryEvent
import io.sentry.protocol.Message
import kotlinx.coroutines.flow.updateAndGet

class TicketingWebViewClient(
    private val viewModel: TicketingWebViewViewModel,
    private val context: Context
) : AccompanistWebViewClient() {

    override fun onPageStarted(
        view: WebView,
        url: String?,
        favicon: Bitmap?
    ) {
        super.onPageStarted(view, url, favicon)
        // Clears the stored error at each new start but records whether the previous load had
        // failed. The visible and loaded flags go back to false until later callbacks set them.
        viewModel.state.updateAndGet {
            val lastError = it.webViewError
            it.copy(
                webViewError = null,
                webViewWasLastRequestError = lastError != null,
                webViewPageStarted = true,
                webViewPageVisible = false,
                webViewPageLoaded = false
            )
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no request there is nothing to inspect, so the web view loads the URL itself.
        if (request == null) return false

        // The helper decides which URLs leave the web view; returning true for them keeps the web
        // view from loading them.
        val isOverridden = viewModel.webViewHelper.shouldOverrideUrl(request.url)
        if (isOverridden) {
            // A failure to build or start the intent is swallowed, and the URL is still reported
            // as handled.
            runCatching {
                val url = request.url.toString()
                context.startActivity(url.toIntent())
            }
        }
        return isOverridden
    }

    override fun onPageCommitVisible(
        view: WebView?,
        url: String?
    ) {
        // Marks the page as drawn, which can happen before onPageFinished.
        viewModel.state.updateAndGet { it.copy(webViewPageVisible = true) }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Finishing the page also clears the loading flag.
        viewModel.state.updateAndGet {
            it.copy(
                webViewPageLoaded = true,
                webViewLoading = false
            )
        }
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        // Only main-frame failures are reported to the screen state
        if (request != null && request.isForMainFrame && error != null) {
            val receiveError = WebViewError(
                request = request,
                error = error
            )
            // The stored error stays until the next onPageStarted clears it.
            viewModel.state.updateAndGet {
                it.copy(webViewError = receiveError)
            }
        }
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // Report the SSL failure and refuse to continue loading
        error?.run {
            // Nothing is reported or cancelled unless both the error and the handler are non-null.
            handler?.run {
                SentryEvent(null).apply {
                    message = Message().apply {
                        // Only the primary error code goes into the message, not the URL or the
                        // certificate.
                        message = "ssl error loading ticketing: ${error.primaryError}"
                    }
                }.let {
                    Sentry.captureEvent(it)
                }
                cancel()
            }
        }
    }
}
