/*
 * Applies navigator commands to a WebView: each command emitted on the navigator's commands stream
 * is mapped to the matching WebView call. Effects such as LoadUrlEffect and ReloadEffect therefore
 * reach the view only while collect is running.
 */
package app.webview

import android.webkit.WebView

internal class NavigationEventsCollector(
    private val navigator: WebViewNavigator,
    private val webView: WebView,
) {

    suspend fun collect() {
        navigator.commands.collect { command ->
            when (command) {
                is WebViewNavigator.NavigatorCommand.LoadUrlCommand -> webView.loadUrl(command.url, command.additionalHttpHeaders)
                is WebViewNavigator.NavigatorCommand.LoadHtmlCommand -> webView.loadDataWithBaseURL(command.baseUrl, command.data, command.mimeType, command.encoding, command.historyUrl)
                is WebViewNavigator.NavigatorCommand.PostUrlCommand -> webView.postUrl(command.url, command.postData)
                // ReloadCommand is a single object, so it is matched by equality rather than by
                // type.
                WebViewNavigator.NavigatorCommand.ReloadCommand -> webView.reload()
            }
        }
    }

}
