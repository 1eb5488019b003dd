/*
 * Builds the caches toggle section. It resolves the header string, inverts the active flag and
 * reads the loading state. It also wraps four refresh or dispatch calls in remembered lambdas,
 * then hands everything to ToggleSection.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.R
import app.actions.MultiActionLambda
import app.handlers.EventHandler
import app.palette.filter.ActionHandlerLambda
import app.ui.actions.DispatchingAction
import app.ui.actions.DispatchingLambda

class ToggleSectionContent(
    val isActive: Boolean,
    val isLoading: State<Boolean>,
    val isVisible: Boolean,
    val showIcon: Boolean,
    val showTitle: Boolean,
    val showSubtitle: Boolean,
    val showDivider: Boolean,
    val isEnabled: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val subtitle: RequestStatus,
    val color: PaletteUiState,
    val message: DispatchingLambda,
    val imagePaint: ActionHandlerLambda,
    val icon: DispatchingAction,
    val bitmap: MultiActionLambda,
    val loading: EventHandler
) {
    @Composable
    operator fun invoke() {
        val header = stringResource(R.string.caches)
        // The section is marked secondary exactly when it is not active.
        val secondary = !isActive
        // Reading the State here subscribes this composable, so it recomposes whenever loading
        // changes.
        val isLoadingValue = isLoading.value
        // Each lambda is remembered against its target, so ToggleSection gets the same callback
        // instance until that target object changes.
        val hsv = remember(subtitle) { { subtitle.refresh() } }
        val state = remember(color) { { color.refresh() } }
        val messageAction = remember(message) { { message.dispatch() } }
        val imagePaintAction = remember(imagePaint) { { imagePaint.handle() } }
        // The click, long-click, icon, bitmap and loading handlers are passed through unwrapped.
        ToggleSection(
            header, isVisible, secondary, showIcon, showTitle, showSubtitle, showDivider, isLoadingValue, isEnabled,
            onClick, onLongClick, hsv, state, messageAction, imagePaintAction, icon, bitmap, loading
        )
    }
}
