/*
 * Marks whether something is not fetched, being fetched, or fetched.
 */
package app.editing.pipeline

sealed class FetchState {
    data object Fetched : FetchState()

    data object NotFetched : FetchState()
    data object Fetching : FetchState()
}
