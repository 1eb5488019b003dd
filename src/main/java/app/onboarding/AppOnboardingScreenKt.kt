/*
 * Shows a one-time onboarding screen that the user leaves by swiping an arrow knob, then navigates
 * onward. The route holds a nullable flag that stays null until the onboarding helper reports
 * whether onboarding was already completed. A completed result navigates at once. An incomplete
 * result sets the flag to true, which logs the start analytics once and shows the content. A
 * finished swipe in arrowSlider passes up through onboardingContent to the route, which marks the
 * helper completed and then navigates.
 */
@file:JvmName("AppOnboardingScreenKt")

package app.onboarding

import ai.ralrevia.app.R
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.LocalEventHandler as LocalEventLogger
import app.components.ResourceIcon
import app.components.ResourceImage
import app.theme.AppColors
import events.ScreenViewEvent
import app.events.TutorialEvent
import app.helper.OnboardingHelperEffect
import app.ui3.rememberOnboardingHelper
import app.helper.markCompleted
import app.navigation.navigateAfterOnboarding
import app.tutorial.Tutorial

@Composable
internal fun AppOnboardingScreenRoute(
    navController: NavController,
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    // The cast throws if the composition's context is not a ComponentActivity, so this route must
    // be hosted directly inside one.
    val activity = LocalContext.current as ComponentActivity
    val eventLogger = LocalEventLogger.current
    val onboardingHelper = rememberOnboardingHelper("appOnboardingCompleted")
    // Null means the stored completion flag is not known yet, which keeps both the content and the
    // start logging from running before the helper answers; rememberSaveable keeps the answer
    // across configuration changes.
    var shouldShowOnboarding by rememberSaveable { mutableStateOf<Boolean?>(null) }
    // Saved across recreation, so the LaunchedEffect below, which runs again after a rotation,
    // does not send the start events a second time.
    var hasLoggedOnboardingStart by rememberSaveable { mutableStateOf(false) }

    // The view model computes this from whether a non-blank user token exists, and it is passed to
    // navigateAfterOnboarding so the next destination can depend on it.
    val isLoggedIn by viewModel.loggedInState
    val navigateToNextScreen: () -> Unit = {
        navigateAfterOnboarding(activity, navController, isLoggedIn)
    }

    // A completed result both sets the flag to false and navigates right away, so a returning user
    // never sees the swipe UI.
    OnboardingHelperEffect(onboardingHelper) { isCompleted ->
        shouldShowOnboarding = !isCompleted
        if (isCompleted) {
            navigateToNextScreen()
        }
    }

    // Logs the start of the home onboarding only once
    LaunchedEffect(shouldShowOnboarding) {
        // Keyed on shouldShowOnboarding, so this check runs again once the stored flag is known.
        if (shouldShowOnboarding == true && !hasLoggedOnboardingStart) {
            eventLogger.logScreenView(
                ScreenViewEvent("Home Onboarding Start", "HomeMainOnboardingScreen"),
            )
            eventLogger.logEvent(
                TutorialEvent(TutorialEvent.Stage.Beginning, Tutorial.HomeOnboarding),
            )
            // Set only after both events are sent, so a later return of the flag to true does not
            // log them again.
            hasLoggedOnboardingStart = true
        }
    }

    // Null (still waiting for the helper) and false (already completed) both fall through to the
    // empty box, so the onboarding content never appears before the flag is known or while
    // navigation is under way.
    if (shouldShowOnboarding == true) {
        onboardingContent(
            onSwipeCompleted = {
                onboardingHelper.markCompleted()
                navigateToNextScreen()
            }
        )
    } else {
        Box(modifier = Modifier.fillMaxSize())
    }
}

/**
 * Full-screen layout with the artwork area above and the swipe pill at the bottom; it holds no
 * state and only forwards the swipe callback to the slider.
 */
@Composable
private fun onboardingContent(
    onSwipeCompleted: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = AppColors.backgroundColor,
                shape = RectangleShape,
            ),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column all the height left over after the bottom pill, and it
        // splits that height 70/30 between the image and the logo-and-text block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Crop fills the 70% slot in both width and height, trimming the image edges rather
            // than letterboxing it.
            ResourceImage(
                R.drawable.img_onboarding,
                null,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.7f),
                contentScale = ContentScale.Crop,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(0.3f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // ContentScale.None draws the logo at its intrinsic size, without scaling it to
                // the 30% slot.
                ResourceImage(
                    R.drawable.img_onboarding_logo,
                    null,
                    contentScale = ContentScale.None,
                )
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.onboarding_body),
                    color = AppColors.textColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
        // The pill sits 58dp above the bottom edge; RoundedCornerShape(32) takes a percentage, so
        // each corner radius is 32% of the shorter side.
        Surface(
            modifier = Modifier.padding(bottom = 58.dp),
            shape = RoundedCornerShape(32),
            color = AppColors.surfaceColor,
            border = BorderStroke(1.dp, AppColors.borderColor),
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = stringResource(R.string.onboarding_swipe_to_start),
                    color = AppColors.textColor,
                    style = MaterialTheme.typography.subtitle1,
                )
                Spacer(modifier = Modifier.width(12.dp))
                arrowSlider(
                    modifier = Modifier.padding(vertical = 8.dp),
                    onSwipe = { onSwipeCompleted() },
                )
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun arrowSlider(
    modifier: Modifier,
    onSwipe: () -> Unit,
) {
    // Starts at DismissValue.Default. Only an end-to-start swipe is allowed, and it must pass half
    // of the width before release for the knob to settle at DismissedToStart; a shorter drag
    // springs back.
    val dismissState = rememberDismissState()

    // The arrow knob is swiped from end to start to confirm
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { FractionalThreshold(0.5f) },
        background = {
        },
        dismissContent = {
            Surface(
                shape = RoundedCornerShape(32),
                color = AppColors.sliderColor,
            ) {
                ResourceIcon(
                    R.drawable.ic_slider_arrow,
                    null,
                    modifier = Modifier.padding(horizontal = 25.dp, vertical = 12.dp),
                    tint = AppColors.sliderIconColor,
                )
            }
        },
    )
    // Runs when currentValue changes, so onSwipe is called once when the knob reaches
    // DismissedToStart.
    LaunchedEffect(dismissState.currentValue) {
        // Nothing resets dismissState to Default, so the knob stays dismissed and this effect
        // cannot call onSwipe a second time within the same composition.
        if (dismissState.currentValue == DismissValue.DismissedToStart) {
            onSwipe()
        }
    }
}
