/*
 * Adapts a java.util.Random supplied by subclasses to RandomBase.
 */
package random

internal abstract class JavaRandom : RandomBase() {
    abstract fun random(): java.util.Random

    override fun nextBits(bitCount: Int): Int {
        // Keeps the top bitCount bits; the mask yields 0 when bitCount is 0.
        return random().nextInt() ushr (32 - bitCount) and (-bitCount shr 31)
    }

    override fun nextBoolean(): Boolean = random().nextBoolean()

    override fun nextInt(): Int = random().nextInt()
}
