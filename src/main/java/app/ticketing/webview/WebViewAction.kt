/*
 * Actions the ticketing web view screen can receive: close or retry.
 */
package app.ticketing.webview

sealed interface WebViewAction {
    data object Close : WebViewAction
    data object Retry : WebViewAction
}
