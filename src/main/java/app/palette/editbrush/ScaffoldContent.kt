/*
 * Lays out the editor body: a Box padded by the scaffold's inner padding holds a column with the
 * brush settings panel above the brush size section. While the state reports pre- or
 * post-processing, a loading overlay is drawn on top. Events from the settings panel go straight
 * to onEvent.
 */
package app.palette.editbrush

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.i_2
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.brush.ui.brushSettingsPanel
import app.drawing.CanvasState
import geometry.SizeValue

class ScaffoldContent(
    val state: EditBrushState,
    val snackbarHostState: CanvasState,
    val title: String,
    val onEvent: (SizeValue) -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) = Box(
        i_2.c(Modifier, 1f)
            .padding(innerPadding),
        Alignment.TopStart
    ) {
        Column(i_2.c(Modifier, 1f)) {
            // isBusy follows only postProcessing, so during preProcessing the overlay shows but
            // the panel is not marked busy.
            brushSettingsPanel(
                snackbarHostState,
                null,
                title,
                isBusy = state.postProcessing,
                null,
                onEvent
            )
            brushSizeSection(snackbarHostState, i_2.d(Modifier, 1f))
        }

        // overlay drawn above the whole content while processing
        if (state.postProcessing || state.preProcessing) {
            // Comes after the column in the Box, so it is composed last and drawn above it; moving
            // it earlier would hide it.
            loadingOverlay(
                text = null
            )
        }

    }

}
