package collections.persistent2

import java.util.NoSuchElementException

/**
 * Имплементация [ListIterator], работающая с массивом и предоставляющая 2 метода для получения следующего и предыдущего значений.
 */
class ArrayListIterator<T>(
    /**
     * Массив, по которому производится итерация.
     */
    val buffer: Array<out T>,
    index: Int,
    size: Int) : ListIteratorBase(index, size, 0) {
    /**
     * Reads at the current index and then moves past it, so previous() right after next() returns
     * the same element.
     */
    override fun next(): T {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        return buffer[index++]
    }

    /**
     * Steps back first and then reads, keeping index between elements.
     */
    override fun previous(): T {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        return buffer[--index]
    }
}
