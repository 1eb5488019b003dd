package app.meltevex.chat

import androidx.compose.runtime.MutableState

class PositionTracker(
    val density: E4.b_2,
    val positionState: MutableState<E4.i_2>
) : Function1<h4.s_2, Unit> {
    /**
     * Every call overwrites positionState, so readers of that state recompose with the latest
     * position.
     */
    override fun invoke(layoutCoordinates: h4.s_2) {
        // Position just below the element, shifted down by a further 24 units
        val padding = density.R0(24)
        val x = qb.b_2.b(Q3.c_2.f(A3.c_2.D(layoutCoordinates)))
        // The vertical value stacks three terms: the element's offset, the Int form of
        // layoutCoordinates.a(), and the padding.
        val y = qb.b_2.b(Q3.c_2.g(A3.c_2.D(layoutCoordinates))) + layoutCoordinates.a().toInt() + padding
        val packedOffset = E4.j_2.b(x, y)
        val chatMessagePosition = E4.i_2(packedOffset)
        positionState.value = chatMessagePosition
    }
}
