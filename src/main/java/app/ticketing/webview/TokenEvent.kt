/*
 * Events the ticketing screen reacts to: the token is ready, or the network is back after an
 * error.
 */
package app.ticketing.webview

sealed interface TokenEvent {
    data object TokenReady : TokenEvent
    data object NetworkConnectedAfterError : TokenEvent
}
