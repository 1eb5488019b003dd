package ai.ralrevia.app

import analytics.EventHandler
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
import app.logging.EventLogger

/**
 * The single activity. HiltBaseActivity injects the fields below when the context becomes
 * available; onCreate sets the screen tree, which starts at the splash screen.
 */
class MainActivity : HiltBaseActivity() {
    lateinit var analyticsSender: FirebaseAnalyticsSender
    lateinit var sharedPref: SharedPreferencesStore
    lateinit var logger: EventLogger
    lateinit var eventHandler: EventHandler
    lateinit var permissionCache: PermissionCache
    lateinit var aiEventPublisher: AiEventPublisher

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val navController = rememberNavController()
            val loginViewModel = hiltViewModel<LoginViewModel>()
            // An expired token clears the session and returns to login, whatever screen is open.
            LaunchedEffect(Unit) {
                MainActivityEventCollector(this@MainActivity, loginViewModel, navController).collect()
            }
            MainActivityContent(this, navController)
        }
    }
}
