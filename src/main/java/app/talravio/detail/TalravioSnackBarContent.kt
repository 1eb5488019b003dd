package app.talravio.detail

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import app.compose.SnackbarWithOptions
import app.compose.SnackbarWithPadding

@Composable
internal fun TalravioSnackBarContent(snackBarState: SnackbarHostState, compact: Boolean) {
    if (!compact) {
        // The non-compact layout puts the snackbar's top 1200 px above the bottom edge; the compact
        // layout uses a fixed 32.dp offset instead.
        SnackbarWithPadding(
            snackbarHostState = snackBarState,
            padding = with(LocalDensity.current) { 1200f.toDp() }
        )
    } else {
        SnackbarWithOptions(
            snackBarState,
            32.dp
        )
    }
}

/**
 * Snackbar of the scaffold, lifted by the given bottom offset in pixels.
 */
@Composable
internal fun ScaffoldSnackBarContent(
    scaffoldState: ScaffoldState,
    density: Density,
    bottomOffset: IntState
) {
    // The pixel offset is turned into dp through the given density, so 96 px at density 2 lifts
    // the snackbar by 48 dp.
    SnackbarWithOptions(
        scaffoldState.snackbarHostState,
        with(density) { bottomOffset.intValue.toDp() },
        Int.MAX_VALUE
    )
}
