package concurrent

import helpers.CollectionHelpers
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Holds a map that is read through a single volatile field.
 */
internal class AtomicMap<K, V : Any> {
    /**
     * Readers see the whole map through one volatile read; it is cast back to Map on each get.
     */
    @Volatile
    private var current: Any = emptyMap<Any, Any>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? = (current as Map<*, *>)[key] as V?

    private companion object {
        // newUpdater fails class initialization if the field is renamed or stops being volatile.
        init {
            // Looks up the updater for the `current` field by name.
            AtomicReferenceFieldUpdater.newUpdater(AtomicMap::class.java, Any::class.java, "current")
        }
    }
}
