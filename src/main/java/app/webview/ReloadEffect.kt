/*
 * Asks the WebView to reload by emitting the reload command to the navigator.
 */
package app.webview

internal class ReloadEffect(
    private val navigator: WebViewNavigator,
) {

    suspend operator fun invoke() {
        navigator.commands.emit(WebViewNavigator.NavigatorCommand.ReloadCommand)
    }

}
