/*
 * Lays out the archive screen body inside the scaffold padding: a full-size column and an animated
 * floating button pinned over it. Unless the list is hidden, the column shows an indicator and the
 * archive list, driven by a pulsing alpha. useLongPulse is passed to ArchiveList as a flag and
 * also decides which wrapper is built around the alpha. The button body comes from
 * ComposeBlockLambda kind 0, with fabState as its target.
 */
package app.ui.actions

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.archive.screen.ArchiveItem

/**
 * Scaffold content of the archive screen: the list with its pulsing placeholder,
 * and an animated button at the bottom.
 */
@Composable
fun ScreenContentLayout(
    innerPadding: PaddingValues,
    isFabVisible: Boolean,
    isListHidden: Boolean,
    indicatorVisible: Boolean,
    indicatorState: J2.H_2,
    useLongPulse: Boolean,
    items: List<ArchiveItem>,
    listState: k3.Q_2,
    selectionEnabled: Boolean,
    clickHandler: ItemClickHandler,
    menuHandler: ItemMenuHandler,
    onRename: (String, String) -> Unit,
    fabState: ArchiveFabState
) {
    Box(
        modifier = androidx.compose.foundation.layout.i_2.c(Modifier, 1f).padding(innerPadding)
    ) {
        Column(modifier = androidx.compose.foundation.layout.i_2.c(Modifier, 1f)) {
            // When the list is hidden the column stays empty and no transition is started, so the
            // pulse runs only while the list is shown.
            if (!isListHidden) {
                J2.K_2.b(indicatorVisible, indicatorState, null)
                val listModifier = androidx.compose.foundation.layout.i_2.d(H5.e_2.d(Modifier, 1f), 1f)

                // Pulse alpha for the list; the long variant uses a slower cycle
                val pulse = if (useLongPulse) {
                    // Alpha runs from 0.01 to 1 over 1500 ms and then back in reverse, so one full
                    // fade in and out takes 3000 ms.
                    val alpha = rememberInfiniteTransition(label = "").animateFloat(
                        0.01f,
                        1f,
                        infiniteRepeatable(tween(1500, easing = c3.C_2.b), RepeatMode.Reverse),
                        label = ""
                    )
                    // Keyed on alpha.value, the wrapper is rebuilt each time the alpha changes, so
                    // ArchiveList gets a new object on every animation step.
                    remember(alpha.value) { LongPulse(alpha) }
                } else {
                    // The short variant takes 1300 ms each way, 2600 ms for a full cycle.
                    val alpha = rememberInfiniteTransition(label = "").animateFloat(
                        0.01f,
                        1f,
                        infiniteRepeatable(tween(1300, easing = c3.C_2.b), RepeatMode.Reverse),
                        label = ""
                    )
                    remember(alpha.value) { ShortPulse(alpha) }
                }

                ArchiveList(
                    items,
                    useLongPulse,
                    pulse,
                    listState,
                    selectionEnabled,
                    clickHandler,
                    menuHandler,
                    onRename,
                    listModifier
                )
            }
        }

        // The button gets 16 dp at the sides and bottom but only 8 dp above it.
        val edge = 16
        val fabModifier = Modifier
            .align(K3.b_2.a_2.g)
            .padding(start = edge.dp, top = 8.dp, end = edge.dp, bottom = edge.dp)
        AnimatedVisibility(
            visible = isFabVisible,
            modifier = fabModifier,
            enter = b3.k0_2.n(tween(250, easing = c3.C_2.b)) { it },
            exit = b3.k0_2.q(tween(150, easing = c3.C_2.b)) { it }
        ) {
            // Kind 0 selects the button body; the AnimatedVisibility scope is passed as the
            // receiver, which that branch does not read.
            ComposeBlockLambda(0, fabState)(this)
        }
    }
}
