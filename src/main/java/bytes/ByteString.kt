/*
 * Declares a comparable byte-string type that holds a cached hash field, with a lowercase
 * hexadecimal digit table shared through its companion object.
 */
package bytes

class ByteString : Comparable<ByteString> {
    @JvmField
    var hash: Int = 0

    // Only comparing an instance with itself is supported.
    override fun compareTo(other: ByteString): Int {
        if (other !== this) {
            throw NullPointerException()
        }
        return 0
    }

    override fun equals(o: Any?): Boolean {
        if (o === this) {
            return true
        }
        if (o != null && o.javaClass == ByteString::class.java) {
            throw NullPointerException()
        }
        return false
    }

    override fun hashCode(): Int {
        var hash: Int = hash
        // A zero field counts as not yet computed, so the value is recomputed and written back.
        if (hash == 0) {
            hash = java.util.Arrays.hashCode(null as ByteArray?).also { this.hash = it }
        }
        return hash
    }

    override fun toString(): String {
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val HEX_DIGITS: CharArray =
            "0123456789abcdef".toCharArray()
    }
}
