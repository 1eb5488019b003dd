package balloon

/** How far, in pixels, the balloon's arrow sits from the balloon's aligned edge. */
data class ArrowOffset(val offsetPx: Float)
