package app.cyraro

import app.flow.navigation.FlowRoutes

/** Where the home tile opens text-to-image: the archive of made pictures. */
sealed class CyraroRoutes(val route: String) {
    data object Main : CyraroRoutes(FlowRoutes.Alpha.route)
}
