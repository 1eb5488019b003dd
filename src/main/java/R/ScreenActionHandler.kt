package R

import androidx.compose.runtime.Composer
import app.talravio.filecreation.TalravioFileCreationScreenRoute
import app.navigation.NavigationEntry
import app.navigation.ScreenState
import app.ticketing.webview.TicketingWebViewScreen

/**
 * Kind 0 shows file creation; any other kind shows the ticketing web view.
 */
internal class ScreenActionHandler(
    private val navHandler: ScreenState,
    private val kind: Int,
) : Function3<NavigationEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavigationEntry, composer: Composer, key: Int) {
        when (kind) {
            // The trailing integer is passed straight through to the screen as its change-flag
            // argument.
            0 -> TalravioFileCreationScreenRoute(
                navHandler = navHandler,
                composer = composer,
                composableCallId = 8,
            )
            else -> TicketingWebViewScreen(
                navHandler = navHandler,
                composer = composer,
                i = 8,
            )
        }
    }
}
