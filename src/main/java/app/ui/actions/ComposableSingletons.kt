/*
 * Holds prebuilt composable lambdas as shared single instances: one shows a snackbar host padded
 * by a pixel amount converted to dp for the current density, the others draw an icon beside a
 * localized label.
 */
package app.ui.actions

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.SnackbarWithPadding
import app.compose4.IconLabel

/**
 * Composable singletons for stateless UI composables.
 */
internal object ComposableSingletons {
    /**
     * Snackbars stand with their top 400 px above the bottom edge.
     */
    val lambda1: @Composable (SnackbarHostState) -> Unit =
        { hostState -> SnackbarWithPadding(hostState, padding = with(LocalDensity.current) { 400f.toDp() }) }

    /**
     * Unlike the three labels below, this label gets no padding modifier.
     */
    val lambda2: @Composable () -> Unit =
        { IconLabel(R.drawable.ic_mp3, stringResource(R.string.saved_recordings)) }

    /**
     * This label and the next two are each padded 12 dp on every side.
     */
    val lambda3: @Composable () -> Unit =
        { IconLabel(R.drawable.ic_mic, stringResource(R.string.record_screen), modifier = Modifier.padding(12.dp)) }

    val lambda4: @Composable () -> Unit =
        { IconLabel(R.drawable.ic_movie, stringResource(R.string.video_reel), modifier = Modifier.padding(12.dp)) }

    val lambda5: @Composable () -> Unit =
        { IconLabel(R.drawable.ic_image, stringResource(R.string.photo_reel), modifier = Modifier.padding(12.dp)) }
}
