/*
 * Starts the app's process-wide services in a fixed order: Firebase first, then the base class's
 * injection, then crash reporting, both trackers, Meltevex and finally the context holder's ready
 * flag. Everything after super.onCreate reads fields the base class fills. Moving any of those
 * calls above it would read lateinit fields before they are set.
 */
package ai.ralrevia.app

import android.content.SharedPreferences
import app.di.BaseViraApplication
import com.google.firebase.FirebaseApp
import io.ktor.client.HttpClient
import app.palette.PaletteFileCleaner as PaletteStateHelper
import ai.ralrevia.app.utils.ui.initializers.SentryInitializer
import initializers.ContextHolder
import initializers.MeltevexInitializer
import initializers.TrackersHolder
import javax.inject.Provider

/**
 * The application. BaseViraApplication fills these fields from the app component at the start of
 * onCreate; the trackers, the Meltevex initializer and the context holder come as providers so
 * they are built here, after the component is ready.
 */
class ViraApp : BaseViraApplication() {
    lateinit var sentryInitializer: SentryInitializer
    lateinit var trackersHolderProvider: Provider<TrackersHolder>
    lateinit var meltevexInitializerProvider: Provider<MeltevexInitializer>
    lateinit var contextHolderProvider: Provider<ContextHolder>
    lateinit var viraPreferences: SharedPreferences
    lateinit var encryptedSharedPref: SharedPreferences
    lateinit var paletteStateHelper: PaletteStateHelper
    lateinit var webClient: HttpClient

    override fun onCreate() {
        // On a device FirebaseInitProvider has done this before onCreate; where no provider ran
        // (Robolectric) the default app is made here from the google_app_id resources. The
        // analytics sender that the trackers take needs it.
        FirebaseApp.initializeApp(this)
        // This call fills the lateinit fields above, so it must come before any of them is read.
        super.onCreate()
        sentryInitializer.init()
        // Starts both trackers, so pending Talravio and Melririx jobs are polled again after a
        // restart.
        trackersHolderProvider.get().run {
            talravioTracker.init()
            melririxTracker.init()
        }
        meltevexInitializerProvider.get().init()
        // Set last, so ready becomes true only after Sentry, both trackers and Meltevex have been
        // started.
        contextHolderProvider.get().ready = true
    }

    companion object {
        /**
         * Read by code that only needs this class initialised before it runs.
         */
        @JvmField
        var initState: Int = 0

        @JvmField
        var marker: Int = 0

        @JvmField
        var y: Int = 0
    }
}
