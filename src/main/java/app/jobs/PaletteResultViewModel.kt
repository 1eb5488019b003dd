/*
 * View model that exposes a shared flow of UI messages and a progress flag taken from the
 * active-state holder, which it activates as soon as it is created.
 */
package app.jobs

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.palette.PaletteActiveState
import app.files.DownloadSaver
import app.ui3.UiError as UiMessage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

class PaletteResultViewModel(
    internal val application: Application,
    private val stateRepository: DownloadSaver,
    private val fileSaveStateManager: PaletteActiveState,
) : AndroidViewModel(application) {

    private val eventChannel = MutableSharedFlow<UiMessage>()
    /**
     * Exposed as mutable so other classes, such as SaveItemToDownloadFolder, can emit into it;
     * with no replay or buffer, a message emitted while nobody collects is lost.
     */
    val events: MutableSharedFlow<UiMessage> = eventChannel
    val progress: StateFlow<Boolean> = fileSaveStateManager.activeFlow

    init {
        fileSaveStateManager.activate()
    }
}
