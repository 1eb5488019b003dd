/*
 * Holds three composable bodies in one class: an integer kind picks the body, and the untyped
 * target is cast to whatever type that body expects.
 */
package app.ui.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ComposeBlockLambda(private val kind: Int, private val target: Any?) {
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val containerColor = w3.G_2.a_5.current.f()
                val fabState = target as ArchiveFabState
                // Because remember is keyed on fabState, the same click action is reused across
                // recompositions until a different state object arrives.
                val onClick = remember(fabState) { IndexedAction(1, fabState) }
                w3.S0_2.a(onClick, null, null, null, containerColor, 0L, null, ArchiveListComposables.fabContent)
            }
            1 -> MessageText((target as w3.S1_2).b, 40, Int.MAX_VALUE)
            else -> ui.overlay.D_2.a(receiver as i3.l_2, null, 0L, target as e.s_2)
        }
    }
}
