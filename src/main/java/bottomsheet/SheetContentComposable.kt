/*
 * Wraps the sheet's content in a Box whose semantics node is marked as a popup, without merging
 * descendants.
 */
package bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

@Composable
internal fun SheetContentComposable(
    currentContent: State<@Composable () -> Unit>
) {
    Box(
        Modifier
            .semantics(mergeDescendants = false, properties = SemanticsHiddenSetter),
        contentAlignment = Alignment.TopStart,
        propagateMinConstraints = false
    ) {
        // Reading the State here lets the caller swap in new content, which recomposes this host
        // in place.
        currentContent.value()
    }
}
