package app.state

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

/**
 * The app's navigation host, opening on the splash screen.
 * Interim (start, session 9): the full graph is built by app.brush.ui.ActionHandler (kind 1), which
 * comes in when all its destinations compile; until then the host holds only the start route, so
 * the activity and the DI that injects it are in the build.
 */
@Composable
fun ScreenContent(navController: NavHostController) {
    NavHost(navController = navController, startDestination = "app/splash") {
        composable("app/splash") {}
    }
}
