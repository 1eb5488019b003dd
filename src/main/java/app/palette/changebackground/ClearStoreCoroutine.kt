/*
 * Ignores the given state and returns the store's default state, resetting the request.
 */
package app.palette.changebackground

import app.proto.ImageEditRequest

internal class ClearStoreCoroutine(private val store: PaletteChangeBackgroundActionScreenStore) {
    suspend operator fun invoke(state: ImageEditRequest): ImageEditRequest {
        return store.defaultState
    }
}
