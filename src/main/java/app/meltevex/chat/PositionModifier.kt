/*
 * Wraps a modifier so that, when shouldTrack is set, each reported global position is turned into
 * an offset by PositionTracker and stored in positionState.
 */
package app.meltevex.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class PositionModifier(
    val shouldTrack: Boolean,
    val density: Density,
    val positionState: MutableState<IntOffset>
) : Function1<Modifier, Modifier> {
    override fun invoke(modifier: Modifier): Modifier = when {
        // Otherwise the modifier passes through untouched and positionState is never written.
        shouldTrack -> modifier.onGloballyPositioned(PositionTracker(density, positionState))
        else -> modifier
    }
}
