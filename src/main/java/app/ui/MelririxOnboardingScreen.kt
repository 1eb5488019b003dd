/*
 * Shows the Melririx onboarding page only when a stored decision, read through a helper keyed
 * "melririxOnboardingCompleted", says to. The route starts with that decision unknown (null) and
 * draws an empty full-size Box until ShouldShowOnboarding reports it. A false result calls
 * markMelririxOnboardingCompleted on the NavHostController at once. A true result shows the page
 * and logs one screen view plus one tutorial-beginning event. The page's continue button triggers
 * the same onContinue callback as the skip path.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.ralrevia.app.R
import app.analytics.LocalEventHandler
import app.events.TutorialEvent
import events.ScreenViewEvent as OnboardingEntered
import app.tutorial.Tutorial.MelririxOnboarding as MelririxName
import app.ui3.ShouldShowOnboarding
import app.ui3.rememberOnboardingHelper
import app.theme.AppColors
import androidx.navigation.NavHostController
@Composable
internal fun MelririxOnboardingRoute(
    preferenceStore : NavHostController
) {

    val eventHandler = LocalEventHandler.current
    val onboardingHelper = rememberOnboardingHelper(
        "melririxOnboardingCompleted"
    )

    // null until the stored onboarding state is known
    var shouldShow by rememberSaveable { mutableStateOf<Boolean?>(null) }
    // Set to true once the entry events are logged. Because rememberSaveable restores it after
    // recreation, a restored shouldShow of true does not cause the events to be logged a second
    // time.
    var shouldShowOnboardingAsProgress by rememberSaveable { mutableStateOf(false) }

    // Shared by the skip path below and by the page's continue button, so both end onboarding the
    // same way.
    val onContinue = {
        preferenceStore.markMelririxOnboardingCompleted()
    }

    // Keyed on shouldShow, so this runs again once the stored decision arrives and the logging
    // runs when it is true.
    LaunchedEffect(shouldShow) {
        // For example, on the first pass shouldShow is null and the effect does nothing. When the
        // block then sets it to true, the effect restarts, logs and sets the flag. After
        // recreation both values come back true, so the effect is skipped.
        if (!shouldShowOnboardingAsProgress && shouldShow == true) {
            eventHandler.logScreenView(
                OnboardingEntered(
                    screenName = "Melririx Onboarding",
                    screenClass = "MelririxOnboardingScreen",
                )
            )
            eventHandler.logEvent(
                TutorialEvent(
                    stage = TutorialEvent.Stage.Beginning,
                    tutorial = MelririxName
                )
            )
            shouldShowOnboardingAsProgress = true
        }
    }

    // Hands the stored decision to block. When it is false, onboarding is completed immediately
    // and the page is never drawn.
    onboardingHelper.ShouldShowOnboarding(
        block = {
            shouldShow = it
            if (!it) {
                onContinue()
            }
        }
    )

    // Both null (not yet known) and false fall through to the empty Box, so nothing visible
    // appears before the decision arrives or on the skip path.
    if (shouldShow == true) {
        // OnboardingActions bundles the handler, the helper and onContinue; the page content shown
        // here only calls onContinue.
        OnboardingPageContainer(
            onboardingActions = OnboardingActions(
                eventHandler = eventHandler,
                helper = onboardingHelper,
                onContinue = onContinue
            )
        )
    } else {
        Box(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Only forwards to OnboardingPageContent with the same actions.
 */
@Composable
internal fun OnboardingPageContainer(onboardingActions: OnboardingActions) {

    OnboardingPageContent(onboardingActions)
}

@Composable
internal fun OnboardingPageContent(onboardingActions: OnboardingActions) {

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // In a Column, weighted children share the height left after the unweighted text column
        // and button are measured. With weights 0.90 and 0.1, the image gets 90% of that space and
        // the Spacer 10%. FillBounds stretches the image to fill its area without keeping its
        // aspect ratio.
        Image(
            painter = painterResource(R.drawable.img_melririx_onboarding),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.90f),
            contentScale = ContentScale.FillBounds
        )

        Column(
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 10.dp)
        ) {
            Text(
                text = stringResource(R.string.melririx_onboarding_text),
                color = AppColors.titleText,
                style = MaterialTheme.typography.h5
            )
            Text(
                text = stringResource(R.string.action_text),
                color = AppColors.bodyText,
                style = MaterialTheme.typography.body1
            )
        }

        Spacer(modifier = Modifier.fillMaxWidth().weight(0.1f))

        // The click lambda is remembered with onboardingActions as its key, so the Button receives
        // the same instance for as long as the same actions object is passed.
        Button(
            onClick = remember(onboardingActions) {
                { onboardingActions.onContinue() }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 48.dp),
            contentPadding = PaddingValues(
                start = 8.dp,
                top = 14.dp,
                end = 8.dp,
                bottom = 14.dp
            ),
            content = MelririxOnboardingLambdas.buttonTextLambda
        )
    }
}
