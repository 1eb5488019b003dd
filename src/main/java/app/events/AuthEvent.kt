package app.events

/**
 * Session events raised by the network layer and handled by MainActivity.
 */
sealed interface AuthEvent {
    /** The server answered 401: the stored token is no longer valid. */
    data object TokenExpired : AuthEvent
}
