/*
 * Holds which confirmation is pending: either a denied file-access permission, which carries no
 * data, or a delete request that carries two file paths and its PaletteSource.
 */
package app.ui.compose2

import app.palette.ui.PaletteSource
import app.palette.ui.saverOf
import app.plugin.PluginStateRestorer
import savers.SaverFunction

sealed interface ConfirmationState {
    data object FileAccessPermissionDenied : ConfirmationState

    data class DeleteConfirmation(
        val sourceImagePath: String,
        val finalResultPath: String,
        val source: PaletteSource
    ) : ConfirmationState

    companion object {
        val stateSaver = saverOf(
            SaverFunction(1), PluginStateRestorer(1)
        )
    }
}
