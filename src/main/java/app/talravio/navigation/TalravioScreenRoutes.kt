/*
 * Each destination takes its route string from ActionRoutes: TalravioScreen from Back and the
 * archive from Action. Changing those ActionRoutes strings therefore moves these destinations too.
 */
package app.talravio.navigation

import app.context.ActionRoutes

/**
 * Text-to-speech destinations a deep link stacks: the file creation screen, and above it the
 * archive of generated files (so back from the archive lands on file creation).
 */
sealed class TalravioScreenRoutes(val route: String) {
    data object TalravioScreen : TalravioScreenRoutes(ActionRoutes.Back.route)

    data object TalravioArchiveListScreen : TalravioScreenRoutes(ActionRoutes.Action.route)
}
