/*
 * Holds a one-slot channel of snack events and exposes the save-state flow of the
 * PaletteActiveState, which it activates as soon as the view model is built.
 */
package app.ui.dialog3

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.files.DownloadSaver
import app.palette.PaletteActiveState
import kotlinx.coroutines.channels.Channel

class PaletteChangeBackgroundResultViewModel(
    application: Application,
    private val repository: DownloadSaver,
    private val fileSaveStateManager: PaletteActiveState,
) : AndroidViewModel(application) {

    val app: Application = application

    /**
     * With capacity 1, one snack waits unreceived; a second send suspends until the first is
     * taken.
     */
    val events = Channel<SnackState>(1)
    val eventsView = events
    val saveState = fileSaveStateManager.activeFlow

    init {
        fileSaveStateManager.activate()
    }

}
