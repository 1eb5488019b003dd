/*
 * Routes one argument to one of fifteen behaviours chosen by opcode, with each branch casting both
 * the captured object and the argument to the types it needs. Several branches post a value to the
 * current back-stack entry and then reset the controller. Others clear or set a field on a view
 * model or holder, navigate to a gallery destination, or launch a save coroutine in a view model's
 * scope. Any opcode outside 0..14 falls through and returns the captured object cast to
 * HostedView. The casts are unchecked, so a caller that pairs an opcode with the wrong captured or
 * argument type gets a ClassCastException.
 */
package app.melririx.newaudio

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.viewModelScope
import app.ui.screen.KeepScreenOnEffect
import app.ui.screen.SeekController
import app.talravio.detail.TalravioDetailsViewModel
import app.talravio.detail.TalravioDetailsViewModel.SaveToDownloadFolderJob
import app.talravio.archive.TalravioArchiveListViewModel
import app.talravio.archive.ArchiveAction
import app.navigation.AppBackStackController
import app.navigation.BackStackController
import app.navigation2.Destination
import app.network.EngineBuilder
import app.palette.filter.ImageOperation
import app.palette.filter.PaletteScreenNavigator
import app.platform.command.ComposeCommand
import app.platform.view.HostedView
import app.platform.view.ViewCommandSender
import app.files.SaveResult
import app.gallery.GalleryKind
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.background.SaveItemCoroutine
import app.melririx.archive.MelririxArchiveListViewModel
import app.routing.RouteHost
import app.routing.navigate
import app.texteditor.TextHistoryHolder
import app.work.JobTracker
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/** Shared callback; [opcode] selects which behaviour runs against [captured]. */
class CallbackDispatcher(
    val opcode: Int,
    val captured: Any,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (opcode) {
            0 -> {
                // A null result skips posting, but the store is still reset afterwards.
                val newAudio = p0 as NewAudioResult?
                (captured as BackStackController).let { store ->
                    newAudio?.let { result -> store.getCurrentEntry()?.getLiveData()?.e(result, "newFileAudioResult") }
                    store.reset()
                }
                return Unit
            }
            1 -> {
                (captured as SeekController).seekToFraction(p0 as Float)
                return Unit
            }
            2 -> {
                val context = captured as Context
                // 128 = FLAG_KEEP_SCREEN_ON
                (context as ComponentActivity).window.addFlags(128)
                // The window flag is added before the effect object is built from the same context
                // and returned.
                return KeepScreenOnEffect(context)
            }
            3 -> {
                val type = p0 as ImageOperation
                (captured as RouteHost).navigate(Destination.Gallery(type, GalleryKind.NavigateWithUri))
                return Unit
            }
            4 -> {
                // This branch returns a Boolean instead of Unit: true unless the current network
                // status equals RatingAction.
                return (captured as TalravioArchiveListViewModel).networkStatus.value != ArchiveAction.RatingAction
            }
            5 -> {
                val failure = p0 as SaveResult.Failure
                val vm = captured as TalravioDetailsViewModel
                // The job is launched in viewModelScope, so it is cancelled when the view model is
                // cleared; it receives the view model, the failure, and null.
                vm.viewModelScope.launch(block = SaveToDownloadFolderJob(vm, failure, null))
                return Unit
            }
            6 -> {
                // For example, with 50 entries the oldest at index 0 is dropped, the new text
                // lands at index 49, current becomes the text, and the tracker is told
                // onAdded(49).
                val text = p0 as String
                (captured as TextHistoryHolder).let { helper ->
                    // Keeps at most the 50 latest entries
                    helper.history.let { history -> if (history.size >= 50) history.removeAt(0); history.add(text); helper.current.value = text; helper.historyTracker.onAdded(history.size - 1) }
                }
                return Unit
            }
            7 -> {
                (captured as JobTracker).job = null
                return Unit
            }
            8 -> {
                (captured as (Int) -> Any?).invoke(p0 as Int)
                return Unit
            }
            9 -> {
                // A null path throws NullPointerException at path!! before anything is posted or
                // the state is reset; otherwise the file Uri is posted under "cyraroCroppedImage".
                val path = p0 as String?
                (captured as AppBackStackController).let { state -> state.getCurrentEntry()?.getLiveData()?.e(Uri.fromFile(File(path!!)), "cyraroCroppedImage"); state.reset() }
                return Unit
            }
            10 -> {
                (captured as PaletteScreenNavigator).openGallery(ImageOperation.StylizationStart, p0 as Boolean, GalleryKind.NavigateWithUri)
                return Unit
            }
            11 -> {
                (captured as ViewCommandSender).send(ComposeCommand(6, p0 as String, null))
                return Unit
            }
            12 -> {
                (p0 as EngineBuilder).client = captured as OkHttpClient
                return Unit
            }
            13 -> {
                val failure = p0 as SaveResult.Failure
                val vm = captured as PaletteChangeBackgroundStartViewModel
                vm.viewModelScope.launch(block = SaveItemCoroutine(vm, failure, null))
                return Unit
            }
            14 -> {
                (captured as MelririxArchiveListViewModel).lastLoadedArchiveName = null
                return Unit
            }
        }
        // This is the fallback for opcodes outside 0..14: it has no side effect and only returns
        // the captured object.
        return captured as HostedView
    }
}
