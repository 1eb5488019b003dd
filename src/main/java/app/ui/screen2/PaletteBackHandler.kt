/*
 * Decides what a back press does on the palette stylization screen: it defers to onBack while a
 * request is running. Otherwise, if the session is closed or the flag is set, it posts a delete
 * confirmation listing every style result and closes the navigator. In any other case it calls
 * onDismiss.
 */
package app.ui.screen2

import app.palette.stylization.TrackState
import app.palette.ui.Origin
import bottomsheet.ScreenNavigator
import app.state3.p0_2

class PaletteBackHandler(
    private val viewModel: PaletteStylizationViewModel,
    private val onBack: () -> Unit,
    private val navigator: ScreenNavigator,
    private val onDismiss: () -> Unit,
    private val flagState: p0_2<Boolean>,
) : () -> Unit {
    override fun invoke() = when {
        // This is checked first, so a running request wins even when the session is closed or the
        // flag is set.
        viewModel.requestManager.state.get() != TrackState.Idle -> onBack()
        viewModel.isSessionClosed.value || flagState.value -> {
            viewModel.setToolbarState(
                StylizationEffect.DeleteConfirmation(
                    options = viewModel.resultsByStyle.values.toList(),
                    origin = Origin.Back,
                )
            )
            navigator.close()
        }

        else -> onDismiss()
    }
}
