/*
 * Names the graph's start destination and takes its route from PaletteRoutes.Home, so the two
 * cannot differ.
 */
package app.navigation

import app.deeplink.PaletteRoutes

/**
 * The navigation graph's start destination, the splash screen (the same route as
 * PaletteRoutes.Home); popping up to it inclusively empties the back stack.
 */
sealed class Screen(@JvmField val route: String) {
    data object Start : Screen(PaletteRoutes.Home.route)
}
