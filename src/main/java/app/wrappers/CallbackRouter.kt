/*
 * Dispatches one argument to a behaviour chosen by opcode, with branches for 0..9 and every other
 * opcode going to a final save branch. The branches build a crop view model from a factory, clear
 * flags on state holders, remove a cache file after cancellation, format a banner entry, store a
 * capped frame state, and resize a hosted view from a packed size. The default branch launches a
 * save-to-download coroutine on MelririxDetailViewModel. Like the other casts here, mismatched
 * captured or argument types throw ClassCastException.
 */
package app.wrappers

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.banner.BannerListDto
import app.content.ContentLoader
import app.files.SaveResult
import app.gallery.GalleryKind
import melririx.detail.MelririxDetailViewModel
import melririx.detail.MelririxDetailViewModel.SaveItemToDownloadCoroutine
import app.palette.filter.ImageOperation
import app.palette.filter.PaletteScreenNavigator
import app.platform.view.HostedView
import app.processing.ProcessingState
import app.ui3.FileShareHelper
import app.util.withLimit
import geometry.SizeValue
import app.melririx.archive.MelririxArchiveListViewModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import app.misc.FileCacheStage
import app.frame.FrameState
import app.state3.p0_2

/** Shared callback; [opcode] selects which behaviour runs against [captured]. */
class CallbackRouter(val opcode: Int, val captured: Any) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (opcode) {
            0 -> {
                val uri = captured as Uri
                // The argument is the factory and the captured Uri is its input; the created view
                // model is returned.
                return (p0 as PaletteCropViewModel.PaletteCropViewModelFactory).create(uri)
            }
            1 -> {
                (captured as ProcessingState).isBusy = false
                return Unit
            }
            2 -> {
                val stage = captured as FileCacheStage
                val thrown = p0 as Throwable?
                // Drop the partially written cache file when the work was cancelled
                if (thrown != null && thrown is CancellationException) {
                    // A null throwable (normal completion) or a non-cancellation failure leaves
                    // the file in place; a null cacheFile or a failing delete is absorbed.
                    runCatching { stage.cacheFile?.delete() }
                }
                return Unit
            }
            3 -> {
                val navigator = captured as PaletteScreenNavigator
                val boolValue = p0 as Boolean
                navigator.openGallery(ImageOperation.EnhancementStart, boolValue, GalleryKind.NavigateWithUri)
                return Unit
            }
            4 -> {
                (captured as ContentLoader).loaded = false
                return Unit
            }
            5 -> {
                val banners = captured as BannerListDto
                val index = p0 as Int
                // For example, index 2 yields names[2], then ": ", then the label of item 2.
                return banners.names[index] + ": " + banners.get(index).label()
            }
            6 -> {
                val helper = captured as FileShareHelper
                val textStr = p0 as String
                helper.shareText(textStr)
                return Unit
            }
            7 -> {
                val newState = p0 as FrameState
                // The holder receives the limited copy from withLimit(50), not the state that was
                // passed in.
                val limited = newState.withLimit(50)
                val holder = captured as p0_2<FrameState>
                holder.value = limited
                return Unit
            }
            8 -> {
                (captured as MelririxArchiveListViewModel).lastLoadedFileName = null
                return Unit
            }
            9 -> {
                val composeView = captured as HostedView
                val packedSize = p0 as SizeValue

                val viewLayoutParams = composeView.layoutParams
                // If the view has no layout params yet, this throws with the standard null-cast
                // message instead of creating new params.
                if (viewLayoutParams == null) {
                    throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
                } else {
                    // Width is packed in the high 32 bits, height in the low 32 bits
                    val sizeLong = packedSize.value
                    // For example, a packed value of 0x0000043800000780 gives width 0x438 = 1080.
                    val widthInt = (sizeLong ushr 32).toInt()
                    viewLayoutParams.width = widthInt
                    // The mask 0xFFFFFFFF keeps the low 32 bits, so the same example gives height
                    // 0x780 = 1920.
                    val heightInt = (sizeLong and 4294967295L).toInt()
                    viewLayoutParams.height = heightInt
                    // Assigning the params back makes the view request a new layout; mutating the
                    // object alone would not.
                    composeView.layoutParams = viewLayoutParams
                }
                return Unit
            }
            else -> {
                // Every opcode other than 0..9 reaches this branch, which launches the save
                // coroutine in viewModelScope with a null third argument.
                val result = p0 as SaveResult.Failure
                val vm = captured as MelririxDetailViewModel
                vm.viewModelScope.launch(block = SaveItemToDownloadCoroutine(vm, result, null))
                return Unit
            }
        }
    }
}
