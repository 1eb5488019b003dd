/*
 * Yields a value chosen by kind: 0 gives half the CanvasState brush size; any other kind casts
 * state to another type and returns its result.
 */
package app.drawing

internal class BrushedMaskLambda(private val kind: Int, private val state: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> (state as CanvasState).brushStyle.value.size / 2
            else -> (state as j3.D_2).h()
        }
    }
}
