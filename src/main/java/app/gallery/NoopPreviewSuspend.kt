/*
 * Suspend function that does nothing, returning Unit without suspending.
 */
package app.gallery

class NoopPreviewSuspend {
    suspend fun invokeSuspend() = Unit
}
