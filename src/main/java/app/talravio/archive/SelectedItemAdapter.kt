/*
 * Wraps the callback for clicks on an already selected archive item in a Function1 that passes
 * each item straight through.
 */
package app.talravio.archive

import app.talravio.model.ArchiveItemView

internal class SelectedItemAdapter(
    private val onSelectedItemClick: (ArchiveItemView) -> Unit
) : Function1<ArchiveItemView, Unit> {
    override fun invoke(talravioSelectedItem: ArchiveItemView) {
        onSelectedItemClick(talravioSelectedItem)
    }
}
