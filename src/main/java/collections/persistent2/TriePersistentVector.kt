/*
 * Stores a persistent vector of more than 32 elements as a trie of 32-slot arrays plus a tail
 * array. Reads go to the tail or walk down from root, with shift setting the number of levels.
 */
package collections.persistent2

import checks.IndexChecks

public class TriePersistentVector<out E> internal constructor(
    val root: Array<Any?>,
    val tail: Array<Any?>,
    size: Int,
    val shift: Int) : AbstractPersistentList<E>() {


    init {
        if (size <= 32) {
            throw IllegalArgumentException("Trie-based persistent vector should have at least 33 elements, got $size")
        }
    }

    override val size: Int = size

    @Suppress("UNCHECKED_CAST")
    override fun get(index: Int): E {

        IndexChecks.checkElementIndex(index, size)

        // элементы с индексом не меньше начала хвоста лежат в tail
        val node: Array<Any?> = if ((size - 1) and 0x1f.inv() <= index) {
            // The tail starts at (size - 1) and ~31: for size 40 that is 32, so indices 32 to 39
            // are read here.
            tail
        } else {
            var node = root
            var level = shift
            // Each level uses 5 index bits and the walk stops on a leaf at level 0, where index
            // and 0x1f picks the slot.
            while (level > 0) {
                node = node[EnhancementSink.indexSegment(index, level)] as Array<Any?>
                level -= 5
            }
            node
        }


        return node[index and 0x1f] as E
    }

    override fun listIterator(index: Int): ListIterator<E> {
        IndexChecks.checkPositionIndex(index, size)
        // The number of trie levels, so shift 5 gives 2.
        val rootSize = shift / 5 + 1
        @Suppress("UNCHECKED_CAST")
        return TrieListIterator(root, tail as Array<out E?>, index, size, rootSize)
    }
}
