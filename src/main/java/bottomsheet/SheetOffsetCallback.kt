/*
 * Receives sheet offsets; the one-argument overload forwards with zero velocity.
 */
package bottomsheet

interface SheetOffsetCallback {

    fun onOffsetChanged(offset: Float, velocity: Float)

    fun onOffsetChanged(offset: Float) {
        onOffsetChanged(offset, 0f)
    }
}
