/*
 * Exposes one shared Holder, created once by its companion object.
 */
package counting

class Holder {
    companion object {
        val instance: Holder =
            Holder()
    }
}
