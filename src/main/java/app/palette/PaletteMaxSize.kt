package app.palette

/**
 * Maximum palette size: an exclusive bound of 2048, so the largest allowed value is 2047.
 */
class PaletteMaxSize {
    /**
     * One below the exclusive bound of 2048, the largest allowed value.
     */
    val limit = 2047

    /**
     * Every instance is equal, since the class holds only constants.
     */
    override fun equals(other: Any?): Boolean = this === other || other is PaletteMaxSize
    override fun hashCode(): Int = 64725
    override fun toString(): String = "PaletteMaxSize(value=2048, inclusive=false)"
}
