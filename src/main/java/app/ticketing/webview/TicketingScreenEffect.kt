/*
 * Collects the view model's token events and passes each one to a collector. The collector either
 * closes the screen or starts loading the ticketing page. The function suspends until the events
 * flow completes or the calling coroutine is cancelled.
 */
package app.ticketing.webview

import app.webview.LoadUrlEffect
import app.webview.WebViewHelper
import app.webview.WebViewState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

suspend fun TicketingScreenEffect(
    viewModel: TicketingWebViewViewModel,
    urlState: WebViewState,
    linkHandler: WebViewHelper,
    onClose: () -> Unit
) {
    viewModel.events.collect(
        EventCollector(
            urlState,
            viewModel,
            linkHandler,
            onClose
        )
    )
}

class EventCollector(
    private val urlState: WebViewState,
    private val viewModel: TicketingWebViewViewModel,
    private val linkHandler: WebViewHelper,
    private val onClose: () -> Unit,
): FlowCollector<TokenEvent> {
    override suspend fun emit(value: TokenEvent) {
        when (value) {
            // A network that comes back after an error closes the screen rather than reloading it.
            TokenEvent.NetworkConnectedAfterError -> onClose()
            TokenEvent.TokenReady -> {
                // Only load the page once; skip when something is already loaded
                if (urlState.titleState.value == null) {
                    viewModel.retryLoad()

                    val ticketingUrl = viewModel.webViewHelper.buildUrl()
                    // Loading is launched in the helper's own scope, so emit returns without
                    // waiting for the page to load.
                    linkHandler.scope.launch { LoadUrlEffect(linkHandler, url = ticketingUrl, headers = emptyMap()) }

                }
            }
        }
    }
}
