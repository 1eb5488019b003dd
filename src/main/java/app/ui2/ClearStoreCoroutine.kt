/*
 * Acts as a DataStore update function that ignores the stored value and always returns the store's
 * empty default state.
 */
package app.ui2

import palette.removeobject.data.RemoveObjectHistoryProto as RemoveObjectState

class ClearStoreCoroutine(val store: RemoveObjectStartScreenStore) : suspend (RemoveObjectState) -> RemoveObjectState {
    override suspend fun invoke(current: RemoveObjectState): RemoveObjectState {
        return store.emptyState
    }
}
