/*
 * Sets up the app's navigation host and hands the graph builder receiver to ActionHandler, so all
 * destinations are declared in one place.
 */
package app.state

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.brush.ui.ActionHandler

/**
 * The app's navigation host: every destination is declared by the graph builder in ActionHandler
 * (kind 1), and the app opens on the splash screen.
 */
@Composable
fun ScreenContent(navController: NavHostController) {
    NavHost(navController = navController, startDestination = "app/splash") {
        // "app/splash" must be one of the routes ActionHandler declares, or the start destination
        // cannot be found.
        ActionHandler(1, navController).invoke(this)
    }
}
