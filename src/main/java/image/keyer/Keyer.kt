package image.keyer

import image.request.ImageRequestContext

/**
 * Returns the cache key for [data], or `null` if there is none.
 */
fun interface Keyer<T : Any> {
    /**
     * A null key means the data is cached without a key for this request.
     */
    fun key(data: T, options: ImageRequestContext): String?
}
