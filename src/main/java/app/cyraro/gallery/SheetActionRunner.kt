/*
 * Wraps one of four sheet actions in a single callable object. The variant picks the action, and
 * invoke runs it using the three untyped fields.
 */
package app.cyraro.gallery

import android.app.Activity
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel
import app.palette.background.ChangeBackgroundState
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.filter.PaletteScreenNavigator
import app.palette.filter.EditorEvent
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Each field is cast on every call to the type the chosen variant expects. A mismatch throws
 * ClassCastException at invoke time, not at construction.
 */
class SheetActionRunner(
    private val target: Any?,
    private val handler: Any?,
    private val data: Any?,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                // In variant 0, a permanently denied permission finishes the handler activity.
                // Otherwise the data callback runs.
                if ((target as GallerySheet.Permission).permanently) {
                    finishActivity(handler as Activity)
                } else {
                    (data as () -> Unit)()
                }
            }

            // Variant 1 publishes the current URI list as a ShowSelection before it closes the
            // navigator.
            1 -> {
                (target as MutableStateFlow<CyraroGalleryViewModel.ShowSelection?>)
                    .value = CyraroGalleryViewModel.ShowSelection(
                    (data as MutableState<List<Uri>>).value
                )
                (handler as ScreenNavigator).close()
            }

            2 -> {
                val viewModelTask = target as PaletteChangeBackgroundActionViewModel
                viewModelTask.resetState()
                // The path is read after resetState, so it reflects whatever state the reset left
                // behind.
                val editedPath = ((viewModelTask.uiState.value) as PaletteChangeBackgroundActionScreenState).showingImagePath
                (handler as PaletteScreenNavigator).openImage(
                    EditorEvent.ImageOpenEvent.OpenResultEvent(editedImagePath = data as String, editedPath)
                )
            }

            else -> {
                // Every variant other than 0, 1 and 2 lands here. If the tutorial popup flag is
                // set it starts the GIF download, otherwise it runs the handler callback.
                val state = (data as MutableState<ChangeBackgroundState>).value
                if (state.showTutorialPopup) {
                    (target as PaletteChangeBackgroundStartViewModel).downloadTutorialGif()
                } else {
                    (handler as () -> Unit)()
                }
            }
        }
    }
}
