package navigation

/**
 * Measure policy that places every child at the origin and lays out with the size of the largest one.
 * The resulting size is stored in [PaletteUiState.measuredSize].
 */
class MaxSizeMeasurePolicy(@JvmField val state: PaletteUiState) : h4.H_2 {

    /**
     * Whether the size was already stored while [h4.J_2.w0] returned true
     */
    @JvmField
    var hasPlaced = false

    /**
     * An empty child list yields 0 for every intrinsic measurement.
     */
    override fun d(
        intrinsicMeasureScope: h4.n_2,
        measurables: List<h4.m_2>,
        height: Int
    ) = measurables.maxOfOrNull { e -> e.b(height) } ?: 0

    override fun f(
        intrinsicMeasureScope: h4.n_2,
        measurables: List<h4.m_2>,
        height: Int
    ) = measurables.maxOfOrNull { e -> e.C(height) } ?: 0

    override fun h(
        intrinsicMeasureScope: h4.n_2,
        measurables: List<h4.m_2>,
        height: Int
    ) = measurables.maxOfOrNull { e -> e.e0(height) } ?: 0

    override fun g(
        intrinsicMeasureScope: h4.n_2,
        measurables: List<h4.m_2>,
        height: Int
    ) = measurables.maxOfOrNull { e -> e.A(height) } ?: 0

    /**
     * Measures all children and lays out with the largest width and height among them.
     */
    override fun j(measureScope: h4.J_2, measurables: List<h4.G_2>, constraints: Long): h4.I_2 {
        // Every child is measured with the same incoming constraints; none are narrowed.
        val placeables = measurables.map { measurable -> measurable.D(constraints) }
        // The widest and tallest child may differ, so the size can exceed every single child. With
        // no children the size is 0 by 0.
        val width = placeables.maxOfOrNull { placeable -> placeable.a_5 } ?: 0
        val height = placeables.maxOfOrNull { placeable -> placeable.b_6 } ?: 0

        // Once a size is stored while w0 is true, passes where w0 is false never overwrite it.
        if (measureScope.w0()) {
            // Store the size and remember that it was stored
            hasPlaced = true
            state.measuredSize.value = E4.l_2(b4.c_2.d(width, height))
        } else if (!hasPlaced) {
            // Otherwise store it only until it was stored in the branch above
            state.measuredSize.value = E4.l_2(b4.c_2.d(width, height))
        }

        return measureScope.n1(width, height, emptyMap()) { placementScope: h4.c0_2.a_2 ->
            for (placeable in placeables) {
                // Every child is placed at 0, 0, and none is offset.
                h4.c0_2.a_2.e(placementScope, placeable, 0, 0)
            }
        }
    }
}
