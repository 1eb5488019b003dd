package app.brush.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import app.drawing.CanvasState
import app.compose.SnackbarWithPadding
import app.melririx.newaudio.MelririxNewAudioScreenRoute
import app.navigation.NavigationEntry
import app.navigation.ScreenState

// Magnifier shown while the AnimatedVisibility is visible
fun magnifierContent(state: CanvasState): @Composable AnimatedVisibilityScope.() -> Unit = {
    MagnifierView(state, null)
}

// Snackbar slot; shows the captured data, not the slot's own argument
fun snackbarContent(snackbarData: SnackbarData): @Composable (SnackbarData) -> Unit = {
    SnackbarWithPadding(snackbarData, 450f)
}

/**
 * The navigation entry argument is ignored; the route is built from the captured screen state.
 */
fun newAudioRouteContent(screenState: ScreenState): @Composable (NavigationEntry) -> Unit = {
    MelririxNewAudioScreenRoute(screenState)
}
