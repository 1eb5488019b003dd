/*
 * Wraps an enum's constants array as a read-only list and finds elements by their ordinal instead
 * of scanning.
 */
package enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // Looks only at the slot for the element's ordinal; the check fails for an ordinal past
        // the end or for a different constant in that slot.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        val length = entries.size
        if (index !in 0 until length)
            throw IndexOutOfBoundsException("index: $index, size: $length")
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }


    /**
     * Same as indexOf, since the lookup only ever reports the ordinal slot.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
