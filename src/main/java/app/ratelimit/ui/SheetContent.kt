/*
 * Renders the rate limit sheet from a RateLimitStatus, either closing the sheet or showing a
 * countdown whose retry and dismiss actions drive navigation.
 */
package app.ratelimit.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import bottomsheet.ScreenNavigator
import app.voice.model.RateLimitStatus

/**
 * Shows the rate limit countdown, or closes the sheet when there is no rate limit.
 */
class SheetContent(
    private val sheetState: ScreenNavigator,
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(sheetType: RateLimitStatus) {
        // NoRateLimit closes the sheet directly, so the sheet hides whenever the status goes back
        // to no limit.
        if (sheetType == RateLimitStatus.NoRateLimit) {
            sheetState.closeSheet()
        } else if (sheetType is RateLimitStatus.RateLimited) {
            // Retry closes the sheet first and then pops the back stack. This lambda is not
            // remembered, so each recomposition makes a new one.
            val onRetry: () -> Unit = {
                sheetState.closeSheet()
                navController.popBackStack()
            }
            // Dismiss only pops the back stack and leaves the sheet state as it is. It is
            // remembered per navController.
            val onDismiss = remember<() -> Unit>(navController) {
                { navController.popBackStack() }
            }
            val occurredTime = sheetType.rateLimitOccurred
            val rateLimitDuration = sheetType.rateLimitDuration
            showRateLimitCountdown(
                occurredTime,
                rateLimitDuration,
                onRetry,
                onDismiss,
            )
        } else {
            // Any other RateLimitStatus subtype fails here with NoWhenBranchMatchedException.
            throw NoWhenBranchMatchedException()
        }
    }
}
