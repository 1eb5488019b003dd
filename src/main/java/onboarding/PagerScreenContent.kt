/*
 * Shows the onboarding pages in a horizontal pager that takes a 0.6 weight share of the parent
 * column's height.
 */
package onboarding

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope

/**
 * Helper function to render the PagerScreen content.
 */
@Composable
fun ColumnScope.PagerScreenContent(
    pagerState: PagerState,
    pages: List<OnboardingPage>
) {
    // The page index is used directly on pages, so the pager's page count must not exceed
    // pages.size or this throws IndexOutOfBoundsException.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.weight(0.6f),
    ) { page ->
        QuanomexOnboardingScreen(
            modifier = Modifier.fillMaxSize(),
            page = pages[page]
        )
    }
}
