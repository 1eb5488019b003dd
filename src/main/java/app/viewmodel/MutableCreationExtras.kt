package app.viewmodel

/**
 * [CreationExtras] that starts with a copy of the entries of [initialExtras].
 */
class MutableCreationExtras(initialExtras: CreationExtras = Empty) : CreationExtras() {

    init {
        // Entries are copied once here, so later changes to initialExtras are not seen.
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override operator fun <T> get(key: Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extrasMap[key] as T?
    }
}
