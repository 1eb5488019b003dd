/*
 * Xorshift generator over five state words plus a running addend; nextBits keeps the top bits.
 */
package random

import java.io.Serializable

internal class XorWowRandom : RandomBase(), Serializable {
    private var x: Int = 0
    private var y: Int = 0
    private var z: Int = 0
    private var w: Int = 0
    private var v: Int = 0
    private var addend: Int = 0

    override fun nextBits(bitCount: Int): Int =
        nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int {
        // Old x and v mix into the new v; the other words shift down.
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = (t xor (t shl 1)) xor v0 xor (v0 shl 4)
        v = t
        // The addend grows by 362437 per call, wrapping on overflow.
        addend += 362437
        return t + addend
    }

}
