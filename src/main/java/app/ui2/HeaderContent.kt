/*
 * Forwards its toggle action and two visibility flags unchanged to HeaderBar, so the header can be
 * built once and invoked later.
 */
package app.ui2

import androidx.compose.runtime.Composable
import archive.detail.ActionInvoker

class HeaderContent(
    val onSecondaryPanelToggle: ActionInvoker,
    val isVisiblePanel: Boolean,
    val isSecondaryPanelEnabled: Boolean
) {
    @Composable
    operator fun invoke() {
        HeaderBar(onSecondaryPanelToggle, isVisiblePanel, isSecondaryPanelEnabled)
    }
}
