/*
 * Shows a two-slide onboarding carousel only when a completion check says it has not been
 * finished, and otherwise moves straight on. OnboardingRoute waits for the OnboardingHelperEffect
 * callback (imported as ShouldShowOnboarding). If that callback reports completion, it calls
 * onOnboardingFinished at once; if not, it sets a saved flag that renders OnboardingSlides and
 * logs one screen-view event. OnboardingSlides builds the pages and pager state, and
 * OnboardingPager lays out the Skip button, the pager, the page dots and OnboardingNavigationBar.
 * Skip and Continue share one callback, which marks the helper completed before leaving.
 */
package app.ui.buttons

import app.theme.AppColors
import app.analytics.LocalEventHandler
import events.ScreenViewEvent
import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.pager.HorizontalPagerIndicator
import androidx.navigation.NavHostController
import app.components.ResourceImage
import app.compose4.AutoSizeText
import app.compose4.TextAutoSizeRange as FontSizeRange
import app.ui3.Caption
import app.ui3.rememberOnboardingHelper
import app.helper.OnboardingHelperEffect as ShouldShowOnboarding
import app.helper.markCompleted

/**
 * Renders one slide: an image in a fixed 286×253 dp box, the title in headlineMedium, then the
 * page's lines. The caller's modifier is applied to the outer column and again to the inner text
 * column.
 */
@Composable
fun OnboardingPage(
    page: OnboardingItem,
    modifier: Modifier
) {

    Column(

        modifier = modifier.padding(horizontal = 28.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

         Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ResourceImage(
                page.image,
                null,
                Modifier.size(286.dp, 253.dp),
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
                style = MaterialTheme.typography.headlineMedium,
                color = AppColors.title,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start
            )
            Spacer(Modifier.height(16.dp))

            // A single line goes to AutoSizeText with a size range from 10.sp up to the bodyLarge
            // size. Two or more lines each get their own Caption at bodyLarge. An empty list takes
            // the else branch and shows no body text.
            if (page.lines.size == 1) {
                AutoSizeText(
                    text = page.lines.first(),
                    textScale = FontSizeRange(10.sp, MaterialTheme.typography.bodyLarge.fontSize),
                    style = MaterialTheme.typography.bodyLarge,
                    color = AppColors.body,
                    modifier = Modifier.fillMaxWidth()
                )
            } else {
                page.lines.forEach { line ->
                    Caption(
                        text = line,
                        color = AppColors.body,
                        textStyle = MaterialTheme.typography.bodyLarge
                    )
                }
            }
        }
    }
}

    /**
     * Builds both slides from the current Context and hands them, with the pager state, to
     * OnboardingPager. The list is rebuilt on each recomposition, but the pager state is
     * remembered.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun OnboardingSlides(
        onFinish: () -> Unit,
    ) {
        val context: Context = LocalContext.current

        val pages = listOf(
            OnboardingItem.DispatchingAction(context),
            OnboardingItem.WrappedAction(context)
        )
        // The page count is read through a lambda, so here it is 2 and the pages are indexes 0 and
        // 1. The Skip check (page 0) and the Continue check (page 1) rely on those indexes.
        val pagerState = rememberPagerState(pageCount = { pages.size })

        OnboardingPager(
            pagerState,
            pages,
            onFinish
        )
    }

    /**
     * Entry point for the onboarding screen. It decides whether to show the slides and logs the
     * screen view once, and the parameter named viewModel is the navigation controller.
     */
    @Composable
    fun OnboardingRoute(viewModel: NavHostController) {
        val events = LocalEventHandler.current
        val shown = rememberOnboardingHelper("talravioOnboardingCompleted")
        // Stays null until the completion check reports. It is set to true only when the slides
        // must be shown, and nothing here ever sets it to false.
        var finished by rememberSaveable { mutableStateOf<Boolean?>(null) }
        var isShown by rememberSaveable { mutableStateOf(false) }
        // All routes out of this screen go through this lambda, both the early exit and the end of
        // the slides.
        val onFinished: () -> Unit = { viewModel.onOnboardingFinished() }
        // If completed is true, the screen leaves without drawing or logging anything. If it is
        // false, finished becomes true, which shows the slides and triggers the LaunchedEffect
        // below.
        ShouldShowOnboarding(shown) { completed ->
            if (completed) onFinished() else finished = true
        }
        // Runs again whenever finished changes, so the event is logged once the completion check
        // reports that the slides are shown. isShown is saved so a restored instance does not log
        // the event a second time.
        LaunchedEffect(finished) {
            if (!isShown) {
                if (finished == true) {
                    // --- Talravio Onboarding Screen Event ---
                    val TalravioOnboardingEvent = ScreenViewEvent(
                        "Talravio Onboarding",
                        "TalravioOnboardingScreen"
                    )

                    events.logScreenView(TalravioOnboardingEvent)

                    isShown = true
                }
            }
        }
        // Until finished is true, an empty full-size Box is drawn, so no slide appears while the
        // check is still pending.
        if (finished == true) {
            // Skip and Continue both land here. The helper is marked completed first, then the
            // screen navigates away.
            OnboardingSlides {
                shown.markCompleted()
                onFinished()
            }
        } else {
            Box(modifier = Modifier.fillMaxSize())
        }
    }


    /**
     * Full-screen layout with three parts from top to bottom: a Skip row, the pager with its dots,
     * and the Continue bar. Alignment.End pushes the Skip row to the end edge, while the indicator
     * overrides this to centre itself.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun OnboardingPager(
        pagerState: PagerState,
        pages: List<OnboardingItem>,
        onSkip: () -> Unit,
    ) {
        Column(
            modifier = Modifier.Companion
                .fillMaxSize()
                .background(AppColors.background, RectangleShape)
                .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // 1️⃣ Skip at top
            Row(
                modifier = Modifier.Companion.fillMaxHeight(0.1f)
            ) {
                // Skip shows only on the first page. On page 1 it fades out and the Continue
                // button in the navigation bar appears instead.
                AnimatedVisibility(
                    visible = pagerState.currentPage == 0
                ) {
                    TextButton(
                        onClick = { onSkip() },
                        modifier = Modifier
                            .padding(top = 12.dp, end = 20.dp)
                            .background(AppColors.buttonBackground, RoundedCornerShape(32.dp)),
                        shape = RoundedCornerShape(32.dp),
                        border = BorderStroke(1.dp, AppColors.buttonBorder),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp)
                    ) {
                        Text("Skip", color = AppColors.gray)
                    }
                }
            }

            Spacer(modifier = Modifier.Companion.height(40.dp))

            // 2️⃣ Pages, without the overscroll effect
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                // The index runs from 0 to pages.size − 1 because the pager's count comes from the
                // same list, so pages[index] stays in range.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.Companion.fillMaxHeight(0.6f)
                ) { index ->
                    OnboardingPage(pages[index], Modifier.fillMaxSize())
                }
            }

            Spacer(modifier = Modifier.Companion.height(8.dp))

            // The dot count is passed separately, but it uses the same pages.size, so the dots
            // match the pager's two pages.
            HorizontalPagerIndicator(
                pagerState = pagerState,
                pageCount = pages.size,
                modifier = Modifier.Companion.align(Alignment.CenterHorizontally),
                activeColor = AppColors.title,
                inactiveColor = AppColors.indicatorInactive
            )

            // 3️⃣ Fixed Continue button at bottom
            OnboardingNavigationBar(pagerState, onSkip,
                modifier = Modifier.Companion.padding(horizontal = 28.dp).fillMaxHeight(0.1f)
            )
        }
    }


/**
 * Bottom bar holding the Continue button, aligned to the end and the bottom of its row. Continue
 * shows only when currentPage is 1, which is the last page of the two-slide list built in
 * OnboardingSlides.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun OnboardingNavigationBar(
    pagerState: PagerState,
    onSkip: () -> Unit,
    modifier: Modifier
) {
    // This 20 dp padding is added on top of the caller's 28 dp, so the button sits 48 dp from each
    // side.
    Row(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        AnimatedVisibility(
            visible = pagerState.currentPage == 1
        ) {
            // The button fills the row's width, so it takes the full width between the paddings
            // once visible.
            Button(
                onClick = { onSkip() },
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = 14.dp)
            ) {
                Text(
                    "Continue",
                    color = AppColors.white
                )
            }
        }
    }
}
