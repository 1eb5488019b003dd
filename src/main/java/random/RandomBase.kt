/*
 * Subclasses supply nextBits and nextInt, and the base builds nextBoolean and bounded nextInt on
 * them; the companion picks one JavaRandom once, and Default forwards raw draws to it.
 */
package random

import java.io.Serializable
import platform.PlatformJavaRandom

public abstract class RandomBase public constructor() {
    public abstract fun nextBits(bitCount: Int): Int
    public abstract fun nextInt(): Int

    public open fun nextBoolean(): Boolean =
        nextBits(1) != 0

    public open fun nextInt(until: Int): Int {
        // Bounds of zero or below throw before anything is drawn.
        if (until <= 0) {
            throw IllegalArgumentException("Random range is empty: [" + 0 + ", " + until + ").")
        }
        if (until <= 0 && until != Int.MIN_VALUE) {
            var candidate: Int
            do {
                candidate = nextInt()
            } while (candidate < 0 || candidate >= until)
            return candidate
        }
        var result: Int
        // For a power of two the top bits suffice: until = 8 has 28 leading zeros, so 3 bits give
        // 0..7.
        if ((until and -until) == until) {  // until is a power of 2
            result = nextBits(31 - Integer.numberOfLeadingZeros(until))
        } else {
            var bits: Int
            // retry while the sample falls into the incomplete last block
            do {
                bits = nextInt() ushr 1
                result = bits % until
            } while (until - 1 + (bits - result) < 0)
        }
        return result
    }

    internal companion object {
        /**
         * Chosen once: FallbackJavaRandom when jb.a_2.a_3.a is non-null and below 34, otherwise,
         * including null, PlatformJavaRandom.
         */
        private val platformRandom: JavaRandom = run {
            val sdkVersion: Int? = jb.a_2.a_3.a
            when {
                sdkVersion != null && sdkVersion < 34 -> {
                    FallbackJavaRandom()
                }
                else -> {
                    PlatformJavaRandom()
                }
            }
        }

        val defaultRandom: Default = Default
    }

    internal object Default : RandomBase(), Serializable {
        override fun nextBits(bitCount: Int): Int =
            platformRandom.nextBits(bitCount)

        override fun nextInt(): Int =
            platformRandom.nextInt()

        override fun nextBoolean(): Boolean =
            throw NullPointerException()

        override fun nextInt(until: Int): Int =
            throw NullPointerException()
    }
}
