package app.grid

import androidx.compose.ui.graphics.Color

/**
 * Mode 0 passes the value on as a String; any other mode passes it as Color. Unchecked casts fail at
 * call time.
 */
class ItemCallbackAdapter(
    private val mode: Int,
    private val callback: Function1<*, *>
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (mode) {
            0 -> (callback as (String) -> Unit)(value as String)
            else -> (callback as (Color) -> Unit)(value as Color)
        }
    }
}
