/*
 * Fills in the read-only List queries of a persistent vector from size, get and
 * listIterator(index). contains uses indexOf, containsAll uses contains, both iterator forms start
 * listIterator at 0, and subList returns a PersistentList.SubList view over this list. All five
 * overrides are final.
 */
package collections.persistent2

import collections.persistent.PersistentList
import collections.persistent.PersistentVector

/**
 * Базовый класс для иммутабельного списка. Наследники этого класса должны переопределить [size] и [get].
 */
public abstract class AbstractPersistentList<out E> protected constructor() : AbstractList<E>(), PersistentVector<E> {
    final override fun contains(element: @UnsafeVariance E): Boolean {
        return indexOf(element) != -1
    }

    final override fun containsAll(elements: Collection<@UnsafeVariance E>): Boolean {
        return elements.isEmpty() || elements.all { element -> contains(element) }
    }

    final override fun iterator(): Iterator<E> {
        return listIterator(index = 0)
    }

    final override fun listIterator(): ListIterator<E> {
        return listIterator(index = 0)
    }

    final override fun subList(
        fromIndex: Int, toIndex: Int): List<E> {
        return PersistentList.SubList(this, fromIndex, toIndex)
    }
}
