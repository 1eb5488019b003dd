/*
 * Renders one of two destinations for a navigation host's animated content slot, picked by kind: 0
 * shows the file creation screen route, and any other value shows the ticketing web view screen.
 * Neither branch reads the back stack entry, and each receives only the navigation controller.
 */
package R

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.talravio.filecreation.TalravioFileCreationScreenRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.ticketing.webview.TicketingWebViewScreen

internal class ScreenActionHandler(
    private val navHandler: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, key: Int) {
        val content: @Composable () -> Unit = { when (kind) {
            // Every kind other than 0 falls to the else branch, so kind acts as a two-way switch.
            0 -> TalravioFileCreationScreenRoute(
                navHandler,
            )
            else -> TicketingWebViewScreen(
                navHandler,
            )
        } }
        // The content runs as a composable lambda on the composer the destination was given.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
