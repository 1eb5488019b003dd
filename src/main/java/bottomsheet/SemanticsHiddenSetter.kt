/*
 * Sets IsPopup on whatever semantics node it is applied to; SheetContentComposable passes it as
 * its semantics block.
 */
package bottomsheet

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object SemanticsHiddenSetter : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver[SemanticsProperties.IsPopup] = Unit
    }
}
