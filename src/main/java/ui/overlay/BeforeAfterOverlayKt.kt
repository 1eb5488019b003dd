/*
 * Builds a before/after comparison by handing every setting and both contents to OverlayContainer.
 * It also supplies a divider, drawn by DividerOverlay from the size and position that the
 * container passes back.
 */
package ui.overlay

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun BeforeAfterOverlay(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    visible: Boolean = true,
    order: BeforeAfterOrder = BeforeAfterOrder.BeforeAfter,
    initialSplit: Float,
    onSplitChange: (Float) -> Unit,
    style: OverlayStyle = OverlayStyle(),
    before: @Composable () -> Unit,
    after: @Composable () -> Unit,
    labelBefore: @Composable BoxScope.() -> Unit = { BeforeLabel(order) },
    labelAfter: @Composable BoxScope.() -> Unit = { AfterLabel(order) }
) {
    // The arguments are passed by position, so their order must match OverlayContainer's parameter
    // list; style is used only by the divider.
    OverlayContainer(
        modifier,
        initialSplit,
        onSplitChange,
        enabled,
        visible,
        order,
        before,
        after,
        labelBefore,
        labelAfter
    ) { size, position ->
        DividerOverlay(size.width, size.height, position, style)
    }
}
