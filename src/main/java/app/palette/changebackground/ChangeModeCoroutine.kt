/*
 * Maps the chosen item to a proto prompt type and saves that type as the action mode in the store.
 */
package app.palette.changebackground

import app.editing.pipeline.ProtoMapper

class ChangeModeCoroutine(private val viewModel: PaletteChangeBackgroundActionViewModel,private val item: ImageItem) {
    suspend operator fun invoke() {
        val mode = ProtoMapper.toProtoPromptType(item)
        viewModel.store.edit {
            setActionMode(mode)
        }
    }
}
