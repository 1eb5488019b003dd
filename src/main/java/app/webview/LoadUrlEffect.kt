/*
 * Emits a load-URL command with headers to the navigator's commands, which
 * NavigationEventsCollector turns into a WebView load.
 */
package app.webview

internal class LoadUrlEffect(
    private val navigator: WebViewNavigator,
    private val url: String,
    private val headers: Map<String, String>,
) {

    suspend operator fun invoke() {
        navigator.commands.emit(WebViewNavigator.NavigatorCommand.LoadUrlCommand(url, headers))
    }

}
