/*
 * Gives transformations value semantics by cache key: equals, hashCode and toString all derive
 * from cacheKey(), so instances of different subclasses with equal keys compare equal.
 */
package app.transform

abstract class Transformation {

    abstract fun getSource(): Any?

    abstract fun cacheKey(): String

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transformation) return false

        return cacheKey() == other.cacheKey()
    }

    final override fun hashCode(): Int {
        return cacheKey().hashCode()
    }

    final override fun toString(): String {
        return "Transformation(cacheKey=${cacheKey()})"
    }
}
