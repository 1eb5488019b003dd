/*
 * Destinations for the ticketing flow; the only one is the web view screen.
 */
package app.ticketing.webview

sealed class TicketingDestination {
    data object TicketingWebView : TicketingDestination()
}
