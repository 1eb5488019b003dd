/*
 * Replaces the data store's contents with the given request, because the updateData transform
 * ignores the current value.
 */
package app.palette.changebackground

import app.proto.ImageEditRequest

internal class UpdateStoreCoroutine(
    private val store: PaletteChangeBackgroundActionScreenStore,
    private val state: ImageEditRequest
) {
    suspend operator fun invoke() {
        store.dataStore.updateData { UpdateStoreInner(state = state).invoke() }
    }

    /**
     * Returns the captured state unchanged, whatever the store held before.
     */
    class UpdateStoreInner(private val state: ImageEditRequest) {
        suspend operator fun invoke(): ImageEditRequest {
            return state
        }
    }
}
