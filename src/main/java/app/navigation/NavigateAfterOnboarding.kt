/*
 * After the app onboarding, picks home or the first-run mobile login and navigates there in place
 * of the onboarding.
 */
package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import app.deeplink.Destination
import app.navigation4.Route

/**
 * Leaves the app onboarding for home when a user is logged in, else for the mobile login of a
 * first run; the onboarding is taken off the back stack, so back does not return to it.
 * [activity] is the screen's host activity.
 */
fun navigateAfterOnboarding(activity: Activity, navController: NavController, isLoggedIn: Boolean) {
    val route = if (isLoggedIn) {
        // A logged-in user reaches home with isFirstRun false, so home does not greet them as new.
        DefaultRoute.buildRoute(clearAndNavigate = false)
    } else {
        Route.LoginMobileRoute.buildRoute(isFirstRun = true)
    }
    navController.navigate(route) {
        // Pops every entry above Destination.Default.Home's route, and that entry too, before
        // adding the new one.
        popUpTo(Destination.Default.Home.route) { inclusive = true }
    }
}
