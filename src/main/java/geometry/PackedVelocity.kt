/*
 * Treats a Long as two packed floats, with x in the upper 32 bits and y in the lower, and does
 * component-wise vector arithmetic on it. Each operation unpacks with x and y, computes, and
 * repacks with packFloatPair, so results keep that layout.
 */
package geometry

import geometry.ConversionUtils.Companion.packFloatPair

@JvmInline
value class PackedVelocity(val bits: Long) {

    companion object {
        fun Long.minusVelocity(other: Long): Long {
            val x = xOf(this) - xOf(other)
            val y = yOf(this) - yOf(other)

            return packFloatPair(x, y)
        }

        fun Long.plusVelocity(other: Long): Long {
            val x = xOf(other) + xOf(this)
            val y = yOf(other) + yOf(this)

            return packFloatPair(x, y)
        }

        fun Float.timesVelocity(other: Long): Long {
            val x = xOf(other) * this
            val y = yOf(other) * this
            return packFloatPair(x, y)
        }

        inline val Long.x: Float
            get() {
                // Shifting and then truncating to Int keeps only the upper word, which is x.
                val bits = this shr 32
                @Suppress("MagicNumber")
                val bits2 = bits.toInt()
                return Float.fromBits(bits2)
            }

        inline val Long.y: Float
            get() {
                @Suppress("MagicNumber")
                val bits2 = this.and(0xFFFF_FFFFL).toInt()
                return Float.fromBits(bits2)
            }

        private fun xOf(packedVector: Long): Float {
            return packedVector.x
        }

        private fun yOf(packedVector: Long): Float {
            return packedVector.y
        }

        /**
         * Bit 0 of the mask keeps packedVector's x instead of the given x, and bit 1 does the same
         * for y. For example, mask 0x1 with packed (1, 2) and y 7 gives (1, 7).
         */
        fun withComponents(x: Float, y: Float, bitMask: Int, packedVector: Long): Long {
            val actualX = if ((bitMask and 0x1) != 0) {
                packedVector.x
            } else {
                x
            }

            val actualY = if ((bitMask and 0x2) != 0) {
                packedVector.y
            } else {
                y
            }
            return packFloatPair(actualX, actualY)
        }

        /**
         * For example, packFloatPair(1f, 2f) prints "(1.0, 2.0) px/sec".
         */
        fun Long.prettyPrint(): String = "($x, $y) px/sec"
    }

    override fun toString(): String {
        return bits.prettyPrint()
    }
}
