/*
 * Activates the injected save-state manager once per view model and exposes its active flow, plus
 * a shared flow of UI events that emitters write into and the result screen collects.
 */
package result

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import model.UiEvent
import savestate.FileSaveStateManager
import storage.StorageRepository

@HiltViewModel
class PaletteStylizationResultViewModel @Inject constructor(
    internal val application: Application,
    @JvmField val repository: StorageRepository,
    @JvmField val fileSaveStateManager: FileSaveStateManager,
) : AndroidViewModel(application) {

    internal val _saveRequests: MutableSharedFlow<UiEvent> = MutableSharedFlow()
    /**
     * Aliases the same flow object, so anything emitted on _saveRequests reaches collectors of
     * this flow.
     */
    internal val saveRequestFlow: MutableSharedFlow<UiEvent> = _saveRequests
    val saveStateFlow = fileSaveStateManager.activeFlow

    init {
        fileSaveStateManager.activate()
    }
}
