/*
 * Holds composable lambdas for a snackbar host and four IconLabel variants, each pairing a
 * drawable with a string resource and differing only in padding.
 */
package app.talravio.filecreation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose4.IconLabel
import snackbar.AppSnackbarHost

object SpeakerComposables {

    /**
     * Forwards the caller's SnackbarHostState with fixed numeric arguments, so the caller keeps
     * ownership of the state.
     */
    val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { snackBarHostState ->
        AppSnackbarHost(snackBarHostState, 80, 2)
    }
    val iconTextLambda: @Composable () -> Unit = {
        IconLabel(iconRes = R.drawable.ic_play, text = stringResource(R.string.play), modifier = Modifier.padding(8.dp))
    }

    /**
     * The only variant that passes no modifier, leaving IconLabel's default.
     */
    val iconOnlyLambda: @Composable () -> Unit = {
        IconLabel(iconRes = R.drawable.ic_stop, text = stringResource(R.string.stop))
    }

    /**
     * Same 12dp padding as paddedIconTextLambda; only the resources differ.
     */
    val paddedIconLambda: @Composable () -> Unit = {
        IconLabel(iconRes = R.drawable.ic_pause, text = stringResource(R.string.pause), modifier = Modifier.padding(12.dp))
    }

    val paddedIconTextLambda: @Composable () -> Unit = {
        IconLabel(iconRes = R.drawable.ic_replay, text = stringResource(R.string.replay), modifier = Modifier.padding(12.dp))
    }
}
