package app.meltevex.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

class PositionModifier(
    val shouldTrack: Boolean,
    val density: E4.b_2,
    val positionState: MutableState<E4.i_2>
) : Function1<Modifier, Modifier> {
    /**
     * If shouldTrack is false, the modifier comes back as is and positionState is never updated.
     */
    override fun invoke(modifier: Modifier): Modifier = when {
        shouldTrack -> androidx.compose.ui.layout.c_2.a(modifier, PositionTracker(density, positionState))
        else -> modifier
    }
}
