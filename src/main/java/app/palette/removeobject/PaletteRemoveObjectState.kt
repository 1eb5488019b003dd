/*
 * Models a remove-object result as not ready, ready but empty, or ready with a status and image
 * results.
 */
package app.palette.removeobject

sealed interface PaletteRemoveObjectState {
    data object NotReady : PaletteRemoveObjectState
    data object ReadyWithoutResult : PaletteRemoveObjectState
    data class Ready(
        val status: Int,
        val imageResults: List<String>,
    ) : PaletteRemoveObjectState
}
