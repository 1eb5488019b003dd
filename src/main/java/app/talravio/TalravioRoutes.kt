/*
 * Wraps the feature's single entry route, reusing ActionRoutes.Context's route text so the two
 * always match.
 */
package app.talravio

import app.context.ActionRoutes

/**
 * Where the home tile opens text-to-speech: its onboarding destination, which goes straight on to
 * the feature once the onboarding has been completed.
 */
sealed class TalravioRoutes(val route: String) {
    data object Main : TalravioRoutes(ActionRoutes.Context.route)
}
