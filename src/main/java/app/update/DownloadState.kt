/*
 * Sealed, so a when over it needs no else branch; Idle is its only case.
 */
package app.update

/** The download of a new app version; Idle while none runs (the store does the download). */
sealed interface DownloadState {
    data object Idle : DownloadState
}
