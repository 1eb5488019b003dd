package app.cache.readonly

/**
 * A read-only iterator over the values of a [ReadOnlyCacheMap].
 * */
class ReadOnlyMapIterator<K, V>(map: ReadOnlyCacheMap<K, V>) : Iterator<V> {

    /**
     * Delegates link traversal starting at the map's first key; this iterator only unwraps each
     * entry to its value.
     */
    private val iterator: ReadOnlyMapLinksIterator<K, V> = ReadOnlyMapLinksIterator(map.firstKey, map.hashMap)

    override fun hasNext(): Boolean {
        return iterator.hasNext()
    }

    override fun next(): V {
        return iterator.next().value
    }
}
