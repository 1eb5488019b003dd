/*
 * Adapts a three-argument ComposableLambda to a (Composer, Int) call, with startColor as the width
 * and endColor as the height of the IntSize it passes.
 */
package ui.overlay

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.unit.IntSize
import kotlin.jvm.internal.Ref

class OverlayContentLambda(
    val content: ComposableLambda,
    val startColor: Ref.IntRef,
    val endColor: Ref.IntRef
) : (Composer, Int) -> Unit {
    override operator fun invoke(p1: Composer, p2: Int) {
        // If the flag test passes and the composer is skipping, content does not run; otherwise
        // both boxes are read at this moment, giving their latest values.
        if ((p2 and 0xB) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            content.invoke(IntSize(startColor.element, endColor.element), p1, 0)
        }
    }
}
