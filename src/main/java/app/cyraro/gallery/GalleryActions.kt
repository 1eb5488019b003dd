/*
 * A click action whose behaviour depends on kind; owner, first and second are cast to whatever
 * types that branch expects. Kind 0 starts processing a picked gallery image on the IO dispatcher.
 * Any other kind either fetches the ticketing token again or retries the page load and reloads the
 * web view. If the arguments do not match the kind, the casts throw a ClassCastException when the
 * action is invoked.
 */
package app.cyraro.gallery

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mediastore.MediaStoreFile
import app.webview.ReloadEffect
import app.webview.WebViewNavigator
import app.ticketing.webview.TicketingWebViewState
import app.ticketing.webview.LoadState
import app.ticketing.webview.TicketingWebViewViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class GalleryActions(
    private val owner: ViewModel,
    private val first: Any,
    private val second: Any,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The media file's uri string is parsed before the processing check, so the parse
                // happens on every tap, even ignored ones.
                val safeUri = Uri.parse((first as MediaStoreFile).uri)
                val viewModel = owner as CyraroGalleryViewModel
                val contextArg = second as Context
                // Ignores further taps while an image is already being processed.
                if (!viewModel.processing) {
                    viewModel.processing = true
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        ImageSelectedCoroutine(viewModel, safeUri, contextArg)
                    }
                }
            }
            else -> {
                // When the token status is an error, only the token is fetched again; otherwise
                // the load is retried and the navigator reloads.
                val error = (second as MutableState<TicketingWebViewState>).value.tokenStatus is LoadState.Error
                val webViewModel = owner as TicketingWebViewViewModel
                if (error) {
                    webViewModel.fetchToken()
                } else {
                    webViewModel.retryLoad()
                    val navigatorState = first as WebViewNavigator
                    // The reload runs in the navigator's own scope, not in the view model's scope.
                    navigatorState.scope.launch {
                        ReloadEffect(navigatorState).invoke()
                    }
                }
            }
        }
    }
}
