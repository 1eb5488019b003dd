/*
 * Dispatches on enclosingCalls to one of eleven behaviours. Each behaviour casts the incoming
 * argument and the single captured value to the types its branch expects, and any mismatch throws
 * ClassCastException. Branches that produce a value return it directly, such as a duration, a
 * disposal result or a screen flag clearer; the rest fall through and return Unit. Several
 * branches start coroutines in a view model scope instead of doing the work inline.
 */
package app.ui.actions

import android.content.Context
import android.media.MediaMetadataRetriever
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.talravio.TalravioItem
import app.melririx.newaudio.ScreenFlagClearer
import app.download.DownloadQueue
import app.effects.DisposeCallback
import app.files.SaveResult
import app.ui.dialog.ItemLambda
import app.ui.dialog.ItemRowLambda
import app.ui.dialog.KeyProviderLambda
import app.media.MediaSource
import bottomsheet.ScreenNavigator
import app.zoom2.ZoomState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.background.RefineMaskCoroutine
import java.io.File

// One callback class shared by several call sites; enclosingCalls selects the behaviour.
class MultiActionHandler(val enclosingCalls: Int, val capturedItem: Any?) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (enclosingCalls) {
            0 -> {
                val sheetItem = it as SaveResult.Failure
                val viewModel = capturedItem as ArchiveListViewModel
                // The save runs in the view model's scope, so it is cancelled along with the view
                // model, and this call returns before the save finishes.
                viewModel.viewModelScope.launch {
                    SaveToDownloadCoroutine(viewModel, sheetItem)
                }
            }

            1 -> {
                val item = it as MediaMetadataRetriever
                val source = capturedItem as MediaSource.Local
                item.setDataSource(source.file.absolutePath)
                // Duration in milliseconds
                val file2 = item.extractMetadata(9)
                // Returns null when no duration is stored; a stored value that is not a plain
                // number makes toLong throw NumberFormatException.
                return file2?.toLong()
            }

            2 -> {
                val item = it as Boolean
                val SelectedRequest = capturedItem as androidx.compose.runtime.MutableState<Boolean>
                SelectedRequest.value = item
            }

            3 -> {
                val item = it as LazyListScope
                val list = capturedItem as List<*>
                val size = list.size
                val recomposeScopeImpl = null
                val previousCurrent = ItemLambda(KeyProviderLambda.Instance, list)
                val itemRow = ItemRowLambda(list)
                // Registers one lazy item per list element, so an empty list adds nothing; the row
                // content reads its elements from the same captured list.
                item.items(size, recomposeScopeImpl, previousCurrent, itemRow)
            }

            4 -> {
                val talravioItem = it as TalravioItem
                val file = File(talravioItem.filePath)
                // Only a missing local file triggers download work; an item whose file already
                // exists is left alone.
                if (!file.exists()) {
                    val item = capturedItem as DownloadQueue
                    val previousCurrent = talravioItem.id
                    // Toggles by id: an item already queued is cancelled, and any other item is
                    // added to the queue.
                    if (item.isInDownloadQueue(previousCurrent)) {
                        item.cancelDownload(previousCurrent)
                    } else {
                        item.addDownload(talravioItem)
                    }
                }
            }

            5 -> {
                it as DisposableEffectScope
                // The returned object serves as the effect's disposal result and is built around
                // the captured callback.
                return DisposeCallback(1, capturedItem as Function0<Unit>)
            }

            6 -> {
                it as Throwable?
                val viewModel = capturedItem as ScreenNavigator
                // Runs whether or not a throwable arrived. The visible flag is cleared only if the
                // sheet state no longer reports visible, so a sheet that is still visible keeps
                // its flag.
                if (!viewModel.state.isVisible()) {
                    val ProvidableCompositionLocal = viewModel.visibleState
                    ProvidableCompositionLocal.value = false
                }
                // Both are reset in every case, leaving no hide marked as running and no job
                // stored.
                viewModel.isHiding = false
                viewModel.job = null
            }

            7 -> {
                val layoutNode = it as h4.c0_2.a_2
                val placeable = capturedItem as h4.c0_2
                h4.c0_2.a_2.e(layoutNode, placeable, 0, 0)
            }

            8 -> {
                val sheetItem = it as E4.l_2
                val previousCurrent = sheetItem.a
                val file = capturedItem as ZoomState
                // A new wrapper holding the same field value is written into sizeState.
                file.sizeState.value = E4.l_2(previousCurrent)
            }

            9 -> {
                it as DisposableEffectScope
                val dialogProperties = capturedItem as Context
                // The context must be a ComponentActivity; otherwise this cast throws.
                val SelectedRequest = (dialogProperties as ComponentActivity).window
                // Keep the screen on while the effect is active
                SelectedRequest.addFlags(128)
                // The returned clearer acts as the effect's disposal result and is given the same
                // context.
                return ScreenFlagClearer(dialogProperties, 1)
            }

            else -> {
                // Any enclosingCalls value outside 0 to 9 lands in this branch.
                val sheetItem = it as E4.l_2
                val previousCurrent = sheetItem.a
                val file = capturedItem as PaletteChangeBackgroundStartViewModel
                // Cancelling the previous job first means only the latest mask refinement keeps
                // running on the IO dispatcher.
                file.collectJob?.cancel()
                file.collectJob = file.viewModelScope.launch(Dispatchers.IO) {
                    RefineMaskCoroutine(file, previousCurrent)
                }
            }
        }
        // Branches 0, 2, 3, 4, 6, 7, 8 and the else branch reach this line and yield Unit.
        return Unit
    }
}
