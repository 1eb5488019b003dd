/*
 * Stores extras by typed Key in a public mutable map; Empty returns null for every key.
 */
package app.viewmodel

abstract class CreationExtras {
    val extrasMap: MutableMap<Key<*>, Any?> = mutableMapOf()

    interface Key<T>

    abstract operator fun <T> get(key: Key<T>): T?

    object Empty : CreationExtras() {
        override fun <T> get(key: Key<T>): T? = null
    }
}
