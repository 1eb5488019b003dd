/*
 * Renders one of two destinations for a navigation host's animated content slot, picked by the
 * kind fixed at construction: 0 shows the archive route, and any other value shows the OTP login
 * route. The chosen content is built as a composable lambda and run directly on the composer
 * passed to invoke.
 */
package R

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.talravio.archive.ArchiveRoute
import app.login.otp.LoginOtpRoute
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

internal class MobileNavHandler(
    private val navHandler: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, key: Int) {
        val content: @Composable () -> Unit = { when (kind) {
            // Any kind other than 0 takes the else branch. It throws IllegalStateException when
            // the entry has no arguments bundle or the bundle holds no mobile string; a missing
            // isFirstRun key reads as false.
            0 -> ArchiveRoute(
                navHandler,
            )
            else -> LoginOtpRoute(
                navHandler,
                entry,
                entry.arguments?.getString("mobile") ?: throw IllegalStateException("could not fine mobile"),
                entry.arguments?.getBoolean("isFirstRun") ?: throw IllegalStateException("could not fine mobile"),
            )
        } }
        // The content runs as a composable lambda on the composer the destination was given.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
