/*
 * Two-state wrapper a screen matches on to show a placeholder or the value.
 */
package app.common

/** A value that is loaded once: [Loading] until it is read, then [Success] with it. */
sealed interface LoadResult<out T> {
    data object Loading : LoadResult<Nothing>

    data class Success<out T>(val value: T) : LoadResult<T>
}
