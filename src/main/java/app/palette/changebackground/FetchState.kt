/*
 * Three singleton states of a fetch: in progress, failed or done.
 */
package app.palette.changebackground

sealed class FetchState {
    data object Fetching : FetchState()
    data object Failed : FetchState()
    data object Fetched : FetchState()
}
