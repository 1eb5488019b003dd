/*
 * Turns the app's event calls into Firebase Analytics calls, packing the text parameters into a
 * Bundle. Screen views become Firebase's standard screen-view event, carrying the screen name and
 * class as parameters.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends the analytics events to Firebase Analytics.
 */
class FirebaseAnalyticsSender(private val analytics: FirebaseAnalytics) : EventHandler {

    override fun logEvent(name: String, vararg params: Pair<String, String>) {
        val bundle = Bundle()
        // Every value is stored as a string, and a repeated key keeps its last value.
        params.forEach { (key, value) -> bundle.putString(key, value) }
        analytics.logEvent(name, bundle)
    }

    override fun logScreenView(screenName: String, screenClass: String) {
        logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass
        )
    }

    /**
     * This overrides the interface default, which drops the extra parameters, so they are sent
     * with the view. A parameter with the screen-name or screen-class key overwrites that value,
     * because it is put into the Bundle later.
     */
    override fun logScreenView(screenName: String, screenClass: String, vararg params: Pair<String, String>) {
        logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME to screenName,
            FirebaseAnalytics.Param.SCREEN_CLASS to screenClass,
            *params
        )
    }
}
