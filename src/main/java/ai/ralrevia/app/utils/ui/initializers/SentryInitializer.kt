/*
 * ViraApp.onCreate calls init after injection. SentryAndroid.init takes the given context and
 * applies the options block before the SDK starts.
 */
package ai.ralrevia.app.utils.ui.initializers

import android.content.Context
import io.sentry.android.core.SentryAndroid

/**
 * Starts crash and performance reporting for the app. The app's Sentry DSN is not part of this
 * build, so Sentry starts with an empty DSN, which leaves it disabled: nothing is sent anywhere.
 */
class SentryInitializer(private val context: Context) {
    fun init() {
        SentryAndroid.init(context) { options ->
            options.dsn = ""
        }
    }

    companion object
}
