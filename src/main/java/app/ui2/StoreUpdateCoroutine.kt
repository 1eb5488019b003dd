/*
 * Replaces the data store's contents with the given request, discarding the old value.
 */
package app.ui2

import palette.removeobject.data.PaletteEditRequest

suspend fun PaletteRemoveObjectStartScreenStore.storeUpdateCoroutine(state: PaletteEditRequest) {
    dataStore.updateData {
        state
    }
}
