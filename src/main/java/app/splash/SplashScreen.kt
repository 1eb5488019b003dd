/*
 * Plays the splash Lottie animation once and then moves the user on to the screens chosen by
 * SplashScreenViewModel. SplashScreenRoute logs a screen view, builds the view model from the
 * activity's launching intent and hands it to SplashScreen. When the animation finishes,
 * SplashScreen suspends until the view model's completion flag turns true. Only then does it read
 * startupRoutes, so the routes are always taken after the view model has finished choosing them.
 */
package app.splash

import ai.ralrevia.app.R
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme.AppColors
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.first
import app.analytics.LocalEventHandler
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun SplashScreen(viewModel: SplashScreenViewModel, navController: NavHostController) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.ic_splash))
    // With the default single iteration, progress rises from 0f to 1f once and then stays at 1f.
    val progress by animateLottieCompositionAsState(composition)
    // Keyed on progress, so the effect restarts, cancelling the previous run, on every new frame
    // value; only the run started at exactly 1f goes on to navigate.
    LaunchedEffect(progress) {
        if (progress == 1f) {
            // Wait until the startup routes have been resolved
            snapshotFlow { viewModel.onboardingCompletedState.value }.first { it }
            // Pops the current top entry, the splash, before the startup routes are pushed.
            navController.popBackStack()
            // Routes are navigated in list order and each lands on top of the previous one, so the
            // last route is the one shown, e.g. [default, deep link] shows the deep-link screen.
            viewModel.startupRoutes.forEach {
                navController.navigate(it)
            }
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(AppColors.SplashBackground),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LottieAnimation(
            composition = composition,
            progress = progress,
        )
    }
}

@Composable
fun SplashScreenRoute(navController: NavHostController) {
    // The screen must be hosted in a ComponentActivity, because the view model needs its launching
    // intent.
    val activity = LocalContext.current as ComponentActivity
    val eventHandler = LocalEventHandler.current
    // A Unit key logs the view once each time this route enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        eventHandler.logScreenView(
            screenName = "Splash",
            screenClass = "SplashScreen",
        )
    }
    // The assisted factory passes in the launching intent, which may carry deep-link extras.
    val viewModel =
        hiltViewModel<SplashScreenViewModel, SplashScreenViewModel.SplashScreenViewModelFactory> { factory ->
            factory.create(activity.intent)
        }
    SplashScreen(viewModel, navController)
}
