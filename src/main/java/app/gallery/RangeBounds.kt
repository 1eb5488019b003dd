package app.gallery

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bounds may be exclusive; inclusiveValue turns either form into the closed integer bound, so
 * Min(200, false) gives 201 and Max(500, false) gives 499.
 */
sealed interface RangeBounds : Parcelable {
    @Parcelize
    data class Range(val min: Min, val max: Max) : RangeBounds
    @Parcelize
    data class Min(val value: Int = 200, val inclusive: Boolean = false) : RangeBounds {
        fun inclusiveValue() =
            if (inclusive) value
            else value + 1

        /** A picture whose shorter side is [side] is too small, as the picker's rule has it. */
        fun tooSmall(side: Int) = side <= inclusiveValue() && (!inclusive || side != inclusiveValue())
    }
    @Parcelize
    data class Max(val value: Int, val inclusive: Boolean) : RangeBounds {
        fun inclusiveValue() =
            if (inclusive) value
            else value - 1
    }
}
