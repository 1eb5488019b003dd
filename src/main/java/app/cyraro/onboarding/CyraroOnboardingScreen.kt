/*
 * Shows a one-time onboarding page and stores its completion in a boolean preference. The route
 * watches that preference through ObservePreference. When it reports true, the route pops the back
 * stack without rendering the page. Otherwise it sets shown, which swaps the blank placeholder for
 * OnboardingScreen. Pressing the button writes the preference before popping, so later visits
 * leave at once. The screen view is logged only after shown becomes true, and a saveable flag
 * keeps it from being logged twice.
 */
package app.cyraro.onboarding

import app.analytics.LocalEventHandler as LocalAnalyticsHelper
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ai.ralrevia.app.R
import events.ScreenViewEvent as ScreenView
import preference.ObservePreference
import preference.rememberBooleanPreference
import app.theme.AppColors.descriptionText as MessageTextColor
import app.theme.AppColors

@Composable
fun OnboardingScreen(onNext: () -> Unit) {
    // Weights split the height left after the text block and button are measured: the image gets
    // 0.9 and the spacer 0.1, so the image is nine times the spacer's height, and the spacer
    // pushes the button to the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
    ) {
        Image(
            painter = painterResource(R.drawable.img_cyraro_onboarding),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.9f),
            contentScale = ContentScale.FillBounds,
        )

        Column(modifier = Modifier.padding(horizontal = 28.dp, vertical = 10.dp)) {
            Text(
                text = stringResource(R.string.cyraro_onboarding_title),
                color = AppColors.TitleText,
                style = MaterialTheme.typography.h5,
            )

            Text(
                text = stringResource(R.string.cyraro_onboarding_message),
                color = MessageTextColor,
                style = MaterialTheme.typography.body1,
            )
        }

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .weight(0.1f),
        )

        Button(
            onClick = { onNext() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, bottom = 48.dp),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 14.dp),
            content = OnboardingComposables.buttonContent,
        )
    }
}

@Composable
fun CyraroOnboardingScreenRoute(navController: NavController) {
    val analyticsHelper = LocalAnalyticsHelper.current
    val completed = rememberBooleanPreference("cyraroOnboardingCompleted")
    // null until the stored preference has been read
    val shown = rememberSaveable { mutableStateOf<Boolean?>(null) }
    // Saveable, so the flag survives recreation and the screen view is not logged again after, for
    // example, a rotation.
    val screenViewLogged = rememberSaveable { mutableStateOf(false) }
    // Popping rather than navigating forward returns the user to the previous destination, both
    // when onboarding was already completed and after the button is pressed.
    val goToNext: () -> Unit = { navController.popBackStack() }

    // Log the screen view once, when the onboarding is visible
    LaunchedEffect(shown.value) {
        // Re-runs whenever shown changes, so the log fires once the onboarding becomes visible.
        if (!screenViewLogged.value && shown.value == true) {
            analyticsHelper.logScreenView(ScreenView("Cyraro Onboarding", "CyraroOnboardingScreen"))
            screenViewLogged.value = true
        }
    }

    ObservePreference(completed) { isCompleted ->
        if (isCompleted) {
            // Already completed: shown stays null, so the page is never drawn and no screen view
            // is logged.
            goToNext()
        } else {
            shown.value = true
        }
    }

    if (shown.value == true) {
        // The preference is set before popping, so a later visit sees completed as true and pops
        // without showing the page.
        OnboardingScreen(
            onNext = {
                completed.set(true)
                goToNext()
            },
        )
    } else {
        // Full-size blank placeholder while shown is not true, so nothing flashes before the
        // preference value arrives.
        Box(modifier = Modifier.fillMaxSize())
    }
}
