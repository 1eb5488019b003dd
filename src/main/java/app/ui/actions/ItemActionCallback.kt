/*
 * Turns a no-argument callback into an ArchiveItemUi handler that ignores the item.
 */
package app.ui.actions

import app.actions.UploadingArchiveItem.ArchiveItemUi

internal class ItemActionCallback(private val callback: () -> Unit) : (ArchiveItemUi) -> Unit {
    override fun invoke(item: ArchiveItemUi) {
        callback()
    }
}
