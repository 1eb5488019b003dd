/*
 * Hosts the app's whole Compose UI in one activity. Injected services reach the screens through
 * the eventHandler and permissionCache views. onCreate builds one navigation controller and one
 * login view model, which the session watcher and the screen tree share.
 */
package ai.ralrevia.app

import app.analytics.EventHandler
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.rememberNavController
import app.analytics.FirebaseAnalyticsSender
import app.di.HiltBaseActivity
import app.di.LoginViewModel
import app.events.AiEventPublisher
import app.permission.PermissionCache
import prefs.SharedPreferencesStore

/**
 * The single activity. HiltBaseActivity injects the fields below when the context becomes
 * available; onCreate sets the screen tree, which starts at the splash screen.
 */
class MainActivity : HiltBaseActivity() {
    /**
     * Reading any of these before HiltBaseActivity has set them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analyticsSender: FirebaseAnalyticsSender
    lateinit var sharedPref: SharedPreferencesStore
    lateinit var logger: PermissionCache
    lateinit var aiEventPublisher: AiEventPublisher

    /** The analytics sender, as the screens' event handler. */
    val eventHandler: EventHandler
        get() = analyticsSender

    /** The permission request log, as the screens' permission cache. */
    val permissionCache: PermissionCache
        get() = logger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Remembered across recompositions. The same controller goes to both the event
            // collector and the content, so a navigation the collector triggers acts on the graph
            // the user sees.
            val navController = rememberNavController()
            val loginViewModel = hiltViewModel<LoginViewModel>()
            // An expired token clears the session and returns to login, whatever screen is open.
            LaunchedEffect(Unit) {
                // LaunchedEffect(Unit) starts this collection once, when the content enters
                // composition. It is cancelled when the content leaves.
                MainActivityEventCollector(this@MainActivity, loginViewModel, navController).collect()
            }
            MainActivityContent(this, navController)
        }
    }
}
