package app.ticketing

import ai.ralrevia.app.MainActivity
import ai.ralrevia.app.start.StartSession
import app.testing.StandInServerRule
import android.webkit.CookieManager
import app.testing.appComponent
import app.testing.awaitMain
import app.testing.logIn
import app.testing.onboardingSeen
import app.testing.viewModel
import app.ticketing.webview.LoadState
import app.ticketing.webview.TicketingWebViewViewModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Support tickets: the ticketing web view's view model, as its screen gets it, fetches a ticketing
 * token and hands it to the web view as a cookie, with which the support web app shows the user's
 * tickets; offline it shows the no-connection error without a retry.
 */
@RunWith(RobolectricTestRunner::class)
class TicketingJobTest {
    companion object {
        @get:ClassRule @JvmStatic val standIn = StandInServerRule()
        val server get() = standIn.server
    }

    @Test
    fun theTokenCookieOpensTheUsersTickets() {
        val component = appComponent()
        // A number of its own, so the page's "Tickets of" text shows that the tickets belong to
        // this login.
        component.logIn(server, "09351112233")
        val view = component.viewModel<TicketingWebViewViewModel>()
        awaitMain(state = { view.stateFlow.value }) { view.stateFlow.value.tokenStatus is LoadState.Success }

        val page = view.webViewHelper.buildUrl()
        val connection = URL(page).openConnection() as HttpURLConnection
        // The connection doesn't read the WebView's CookieManager, so the cookie set for the page
        // is sent by hand.
        connection.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(page))
        assertEquals(200, connection.responseCode)
        assertTrue(connection.inputStream.reader().readText().contains("Tickets of 09351112233"))
    }

    @Test
    fun offlineTheTokenFailsWithoutRetry() {
        // No login is made; the token request runs with the network off.
        val view = appComponent(online = false).viewModel<TicketingWebViewViewModel>()
        awaitMain { view.stateFlow.value.tokenStatus is LoadState.Error }
        // Offline, the error must not offer a retry.
        assertEquals(false, (view.stateFlow.value.tokenStatus as LoadState.Error).canRetry)
    }

    @Test
    fun offlineTheScreenShowsTheNoConnectionMessage() {
        onboardingSeen()
        appComponent().logIn(server)
        val session = StartSession(MainActivity::class.java, File("target/ticketing"), "offline", server)
        try {
            session.open()
            session.expect("Ticketing")
            // The network drops after home has loaded, so the Ticketing entry is already on
            // screen.
            appComponent(online = false)
            session.click("Ticketing")
            session.expect("No connection")
            // The app stays on the ticketing route and shows the error there rather than leaving
            // it.
            assertEquals("ticketing/webview", session.currentRoute)
        } finally {
            session.close()
        }
    }
}
