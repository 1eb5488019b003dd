/*
 * Two singleton failure kinds; because the interface is sealed, a when over them needs no else
 * branch.
 */
package app.palette.background

/**
 * Why a background-change download or mask request failed: Error for no network connection,
 * WebContent for any other failure (server error, unreadable or wrong content).
 */
sealed interface BackgroundError {
    data object Error : BackgroundError
    data object WebContent : BackgroundError
}
