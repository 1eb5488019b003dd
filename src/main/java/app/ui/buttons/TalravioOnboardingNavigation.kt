/*
 * Swaps the onboarding for the action screen in one navigate call: popUpTo clears every entry
 * above the context route and, because it is inclusive, the context route as well.
 */
package app.ui.buttons

import androidx.navigation.NavHostController
import app.context.ActionRoutes

/**
 * Leaves the text-to-speech onboarding for the feature itself, its archive; the onboarding is
 * taken off the back stack, so back does not return to it (the home tile opens the onboarding
 * route, which goes straight on once the onboarding has been completed).
 */
internal fun NavHostController.onOnboardingFinished() {
    navigate(ActionRoutes.Action.route) {
        popUpTo(ActionRoutes.Context.route) { inclusive = true }
    }
}
