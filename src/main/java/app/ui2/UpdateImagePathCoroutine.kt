/*
 * Appends a history item for the given path to the app store's items, clears the undone items,
 * then maps the stored history and publishes it to the palette state.
 */
package app.ui2

import app.editing.pipeline.ProtoMapper
import kotlinx.coroutines.flow.update
import palette.removeobject.data.RemoveObjectHistoryProto.Item as PaletteImageItem

suspend fun PaletteRemoveObjectStartViewModel.updateImagePathCoroutine(path: String) {
    val paletteState = appStore.state.value
    val pathsForUpdate = paletteState.itemsList.toMutableList()
    val imagePaths = PaletteImageItem.newBuilder()
        .setImagePath(path).build()
    pathsForUpdate.add(
        imagePaths
    )
    val builder = appStore.getBuilder()
    // Clearing the undone items means adding a new path drops any redo history.
    builder.clearItems()
    builder.clearUndoneItems()
    builder.addAllItems(pathsForUpdate)
    val pstate = builder.build()

    appStore.updateState(
        pstate
    )
    val updPaletteState = ProtoMapper.fromProtoHistory(appStore.state.value)
    _paletteState.update { updPaletteState }
}
