package R

import androidx.compose.runtime.Composer
import app.talravio.archive.ArchiveRoute
import app.login.otp.LoginOtpRoute
import app.navigation.NavigationEntry
import app.navigation.ScreenState

/**
 * Kind 0 shows the archive; any other kind shows OTP login.
 */
internal class MobileNavHandler(
    private val navHandler: ScreenState,
    private val kind: Int,
) : Function3<NavigationEntry, Composer, Int, Unit> {
    override fun invoke(entry: NavigationEntry, composer: Composer, key: Int) {
        when (kind) {
            0 -> ArchiveRoute(
                navm = navHandler,
                elementState = composer,
                ret = 8,
            )
            else -> LoginOtpRoute(
                navHandler = navHandler,
                navBackStackEntry = entry,
                mobile = entry.arguments?.getString("mobile") ?: throw IllegalStateException("could not fine mobile"),
                isFirstRun = entry.arguments?.getBoolean("isFirstRun") ?: throw IllegalStateException("could not fine mobile"),
                composer = composer,
                composableCallId = 72,
            )
        }
    }
}
