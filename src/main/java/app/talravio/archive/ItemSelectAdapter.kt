/*
 * Wraps the archive item selection callback in a Function1 object that forwards each item
 * unchanged.
 */
package app.talravio.archive

import app.talravio.model.ArchiveItemView

internal class ItemSelectAdapter(
    private val onItemSelect: (ArchiveItemView) -> Unit
) : Function1<ArchiveItemView, Unit> {
    override fun invoke(item: ArchiveItemView) {
        onItemSelect(item)
    }
}
