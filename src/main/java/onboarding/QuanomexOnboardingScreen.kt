/*
 * Drives onboarding: the route asks the onboarding helper whether onboarding was completed, then
 * either leaves at once or shows a three-page pager and logs a screen view plus a
 * tutorial-beginning event once. One PagerState is shared by the pager, the page indicator, the
 * skip button and the dismiss control. Both controls call the same finish callback, which marks
 * onboarding completed and then navigates away.
 */
package onboarding

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.LocalEventHandler
import app.tutorial.Tutorial.QuanomexOnboarding
import app.compose4.AutoSizeText
import app.compose4.TextAutoSizeRange as FontSizeRange
import app.components.ResourceImage
import app.events.TutorialEvent
import events.ScreenViewEvent
import com.google.accompanist.pager.HorizontalPagerIndicator
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.ui3.Caption as DualColorCaption
import app.helper.OnboardingHelperEffect
import app.helper.markCompleted
import app.ui3.rememberOnboardingHelper

/**
 * Lays out one page from top to bottom: the icon in a fixed 286 by 253 dp box scaled to fit, a
 * 24dp gap, the title in headline style, then the bullets.
 */
@Composable
fun QuanomexOnboardingScreen(
    modifier: Modifier = Modifier,
    page: OnboardingPage
) {
    Column(
        modifier = modifier.padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceImage(
                page.iconRes,
                null,
                modifier = Modifier.Companion.size(width = 286.dp, height = 253.dp),
                contentScale = ContentScale.Fit
            )
        }
        Spacer(modifier = Modifier.height(24.dp))
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = page.title,
                modifier = Modifier.Companion.fillMaxWidth(),
                color = AppColors.Primary,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.headlineMedium
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A lone bullet goes to AutoSizeText with a font size range from 10.sp up to
            // titleSmall's size, so First takes this path while each of Second's six bullets
            // becomes a caption.
            if (page.bullets.size == 1) {
                AutoSizeText(
                    page.bullets.first(),
                    FontSizeRange(10.sp, MaterialTheme.typography.titleSmall.fontSize),
                    modifier = Modifier.Companion.fillMaxWidth(),
                    color = AppColors.BodyText,
                    style = MaterialTheme.typography.titleSmall
                )
            } else {
                page.bullets.forEach { bulletText ->
                    DualColorCaption(
                        bulletText,
                        AppColors.BodyText,
                        MaterialTheme.typography.titleSmall
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingPager(
    onFinish: () -> Unit
) {
    val context = LocalContext.current
    // remember has no keys, so the three pages and the strings they resolve are built once from
    // the context seen on first composition and are reused on every recomposition.
    val pages = remember {
        listOf(
            OnboardingPage.First(context),
            OnboardingPage.Second(context),
            OnboardingPage.Third(context),
        )
    }
    // The page count lambda reads pages.size, which gives three pages with indices 0 to 2, and
    // OnboardingContent treats index 2 as the last page.
    val pagerState = rememberPagerState { pages.size }
    OnboardingContent(
        pagerState = pagerState,
        pages = pages,
        onFinish = { onFinish() }
    )
}

@Composable
fun QuanomexOnboardingScreenRoute(screenState: NavHostController) {
    val eventHandler = LocalEventHandler.current
    val onboardingKey = "quanomexOnboardingCompleted"
    val onboardingHelper = rememberOnboardingHelper(onboardingKey)
    // null until the stored onboarding flag has been read
    val navigationEventDisplayName = rememberSaveable { mutableStateOf<Boolean?>(null) }
    // whether the screen view has already been reported
    val navigationEventId = rememberSaveable { mutableStateOf(false) }
    val navigateToMain: () -> Unit = { screenState.finish() }

    // Keyed on the stored flag, this runs when the route enters composition and again whenever
    // the flag changes, so a later switch to true is reported from here.
    LaunchedEffect(navigationEventDisplayName.value) {
        // navigationEventId is saveable, so once it is set it blocks a second report after
        // recomposition or state restoration; only a true flag triggers logging, and null does
        // nothing.
        if (!navigationEventId.value) {
            if (navigationEventDisplayName.value == true) {
                val screenMetadata = ScreenViewEvent("Quanomex Onboarding", "OnboardingScreen")
                eventHandler.logScreenView(screenMetadata)
                eventHandler.logEvent(
                    TutorialEvent(TutorialEvent.Stage.Beginning, QuanomexOnboarding)
                )
                navigationEventId.value = true
            }
        }
    }
    // A completed result navigates away without showing the pager; otherwise the flag becomes
    // true, which shows the pager and restarts the effect above so the events get logged.
    OnboardingHelperEffect(onboardingHelper) { completed ->
        if (completed) {
            navigateToMain()
        } else {
            navigationEventDisplayName.value = true
        }
    }

    // Until the flag is true, including while it is still null, only an empty full-size box is
    // drawn.
    if (navigationEventDisplayName.value == true) {
        OnboardingPager(
            onFinish = {
                onboardingHelper.markCompleted()
                navigateToMain()
            }
        )
    } else {
        Box(Modifier.fillMaxSize())
    }
}

/**
 * Stacks the skip button row, the pager, the page indicator and the navigation row from top to
 * bottom, and all of them read the one pagerState.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingContent(
    pagerState: PagerState,
    pages: List<OnboardingPage>,
    onFinish: () -> Unit,
) {
    // End alignment pushes the skip button to the right edge, and fillMaxHeight(0.1f) sizes the
    // top and bottom rows to a tenth of the available height each.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.Background)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End,
    ) {
        Row(modifier = Modifier.fillMaxHeight(0.1f)) {
            // The skip button shows on pages 0 and 1 and animates out on index 2, where the
            // dismiss control in OnboardingNavigation appears instead; both call onFinish.
            AnimatedVisibility(visible = pagerState.currentPage != 2) {
                OnboardingButtonContent(onClick = onFinish)
            }
        }
        Spacer(modifier = Modifier.size(40.dp))
        // disables the overscroll effect on the pager
        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            // The pager index is used directly as an index into pages, so the pager's page count
            // must match pages.size.
            HorizontalPager(state = pagerState) { pageIndex ->
                QuanomexOnboardingScreen(page = pages[pageIndex])
            }
        }

        Spacer(modifier = Modifier.height(8.dp))

        // weight(1f) lets the indicator take whatever vertical space the other children leave,
        // which pushes the navigation row to the bottom.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            pageCount = pages.size,
            modifier = Modifier.weight(1f),
            activeColor = AppColors.Primary,
            inactiveColor = AppColors.IndicatorInactive
        )

        OnboardingNavigation(
            pagerState = pagerState,
            onFinish = { onFinish() },
            modifier = Modifier.padding(horizontal = 28.dp).fillMaxHeight(0.1f),
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingNavigation(
    pagerState: PagerState,
    onFinish: () -> Unit,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
        verticalAlignment = Alignment.Bottom,
        horizontalArrangement = Arrangement.End
    ) {
        // Visible only while currentPage is 2, the reverse of the skip button's condition, so once
        // the animations settle exactly one of the two finish controls is shown.
        AnimatedVisibility(visible = pagerState.currentPage == 2) {
            AnimatedDismissContent(onDismiss = onFinish)
        }
    }
}
