/*
 * Holds the min, max and step font sizes that AutoSizeText walks through. Value equality lets it
 * serve as a remember key.
 */
package app.compose4

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

class TextAutoSizeRange(@get:JvmName("getMin") val min: TextUnit, val max: TextUnit, @get:JvmName("getStep") val step: TextUnit) {
    /**
     * Without a step, sizes shrink by DefaultStep, which is 1.sp.
     */
    constructor(min: TextUnit, max: TextUnit) : this(min = min, max = max, step = DefaultStep)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextAutoSizeRange) return false
        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the usual 31 multiplier, so ranges that are equal also
        // hash alike.
        var result = min.hashCode()
        result = 31 * result + max.hashCode()
        result = 31 * result + step.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextAutoSizeRange(min=$min, max=$max, step=$step)"
    }

    companion object {
        val DefaultStep = 1.sp
    }
}
