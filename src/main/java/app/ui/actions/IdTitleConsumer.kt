package app.ui.actions

import androidx.compose.runtime.Composable
import app.widgets.ActionButton

/**
 * Bridge that adapts a (String, String) callback to the (Any, Any?) slot shape.
 */
class IdTitleConsumer(
    private val delegate: (String, String) -> Unit
) : (Any, Any?) -> Unit {
    override fun invoke(id: Any, title: Any?) {
        // Both arguments must be Strings; a null title throws here.
        delegate.invoke(id as String, title as String)
    }
}

/**
 * Composable content showing an [ActionButton] bound to [onClick], without a modifier.
 */
fun actionButtonContent(onClick: () -> Unit): @Composable () -> Unit = {
    ActionButton(onClick, null)
}
