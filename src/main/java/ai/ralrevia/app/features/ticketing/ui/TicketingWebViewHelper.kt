package ai.ralrevia.app.features.ticketing.ui

import android.net.Uri

class TicketingWebViewHelper {

    // implemented in the native library
    private external fun ttc(url: String): String
    private external fun tu(): String

    /**
     * Returns whatever the native ttc produces for t. No validation happens on the Kotlin side.
     */
    fun resolveUrl(t: String): String = ttc(t)

    val baseUrl: String
        get() = tu()

    /** The URL the ticketing token cookie is set for: the ticketing web app's address. */
    val cookieDomain: String
        get() = tu()

    /** The cookie carrying the ticketing token t, for CookieManager.setCookie. */
    fun getCookieValue(t: String?): String = "ticketing_token=${Uri.encode(t.orEmpty())}; path=/"

    /**
     * Compares hosts only, so scheme, port and path differences count as the same host. A uri
     * without a host returns true unless the base also lacks one.
     */
    fun isDifferentHost(uri: Uri): Boolean {
        val base = Uri.parse(tu())
        return uri.host != base.host
    }

    /** Links to another host open outside the web view. */
    fun shouldOverrideUrl(uri: Uri): Boolean = isDifferentHost(uri)

    /** The ticketing page the web view opens; the token goes with it as a cookie. */
    fun buildUrl(): String = tu()

}
