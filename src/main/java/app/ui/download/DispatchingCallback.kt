/*
 * Packs many unrelated click handlers into one zero-argument function object. The constructor
 * stores two untyped values and an integer. invoke picks a branch by that integer, casts both
 * values to the types that branch expects, and runs its action. Callers such as RecordItem build
 * one instance per click target, so the pair passed in must match the chosen id, or invoke throws
 * ClassCastException when the click fires.
 */
package app.ui.download

import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.analytics.ListenerHolder
import app.analytics.event.NewAudioAction
import app.talravio.archive.ArchiveAction
import app.archive.model.ArchiveEntry
import app.archive.model.TitledItem
import app.common.ValueHolder
import app.palette.changebackground.ImageSampleView
import app.navigation.BackCallback
import app.palette.background.PaletteChangeBackgroundStartViewModel
import app.palette.filter.PaletteScreenNavigator
import app.palette.stylization.PaletteStylizationRequestManager
import palette.PaletteStylizationProcessedView
import app.preview.state.PreviewAction
import app.tracking.ArchiveFile
import app.tracking.TrackState
import app.ui.screen.VoicePlayer
import app.ui.wrappers.ItemCallback
import app.ui3.OnboardingHelper
import app.ui3.SafeClick
import app.utils.OpenHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * track and observer have no fixed meaning; only id decides which types both are cast to and what
 * runs.
 */
class DispatchingCallback(
    private val track: Any,
    private val id: Int,
    private val observer: Any
) : () -> Unit {
    /**
     * Every branch returns right after its action, so at most one action runs per call; any id
     * other than 0 to 14 falls to the final branch.
     */
    override fun invoke() {
        when (id) {
            0 -> {
                val item = track as DownloadItem
                // Clicks on items in any other status are dropped, so unfinished downloads never
                // reach onItemClick.
                if (item.status == DownloadItem.Status.Finished) {
                    val onItemClick = observer as (String, String) -> Unit
                    SafeClick.debounceClick(
                    ) {
                        onItemClick(item.name, item.title)
                    }
                }
                return
            }
            1 -> {
                (track as (PurchaseItem.PurchaseEvent) -> Unit).invoke(observer as PurchaseItem.PurchaseEvent)
                return
            }
            2 -> {
                val action = track as PreviewAction
                val player = observer as VoicePlayer
                SafeClick.debounceClick(
                ) {
                    action.run(player)
                }
                return
            }
            3 -> {
                val state = observer as MutableState<*>
                val callback = track as (Boolean) -> Unit
                SafeClick.debounceClick(
                ) {
                    // The state's value is read when the wrapped block runs, not when this
                    // callback was built, and it must hold a Boolean or the cast throws.
                    callback(state.value as Boolean)
                }
                return
            }
            4 -> {
                val onResult = observer as (Boolean) -> Unit
                // The stop_record event is sent to the tracker before onResult is called with
                // true.
                val stopRecordEvent = NewAudioAction("stop_record")
                (track as ListenerHolder).track(stopRecordEvent)
                val event = true
                onResult.invoke(event)
                return
            }
            5 -> {
                // The callback receives the item inside the delete action, not the action itself.
                val item = (observer as ArchiveAction.DeleteAction).item
                (track as (TitledItem) -> Unit).invoke(item)
                return
            }
            6 -> {
                (track as (ArchiveEntry) -> Unit).invoke(observer as ArchiveEntry)
                return
            }
            7 -> {
                (track as ItemCallback).invoke(observer as TrackState)
                return
            }
            8 -> {
                val file = observer as ArchiveFile
                (track as (String) -> Unit).invoke(file.parentPath)
                return
            }
            9 -> {
                val view = track as PaletteStylizationProcessedView
                // While the view's flag is set, clicks launch nothing.
                if (view.markedForSuccessOperation) {
                    return
                }
                (observer as PaletteStylizationRequestManager).let {
                    // markAsSuccess runs in a coroutine on the manager's own scope, so invoke
                    // returns before it finishes.
                    it.scope.launch {
                        it.markAsSuccess(view)
                    }
                }
                return
            }
            // The onboarding flag is set before the follow-up callback runs.
            10 -> {
                (track as OnboardingHelper).setOnboardingIsShown()
                (observer as () -> Unit).invoke()
                return
            }
            // The back callback is removed before the follow-up action runs.
            11 -> {
                (track as BackCallback).remove()
                (observer as () -> Unit).invoke()
                return
            }
            12 -> {
                (track as (ImageSampleView) -> Unit).invoke(observer as ImageSampleView)
                return
            }
            // Temporary files are cleaned up before navigating up.
            13 -> {
                (track as PaletteChangeBackgroundStartViewModel).cleanupTmpFiles()
                (observer as PaletteScreenNavigator).navigateUp()
                return
            }
            14 -> {
                // The size is read once, when the click fires, and is handed to the coroutine
                // untyped.
                val size = (observer as MutableState<*>).value
                val viewModel = (track as ValueHolder).value as PaletteChangeBackgroundStartViewModel
                // Only the latest request keeps running
                viewModel.job?.cancel()
                // onSizeChanged runs on Dispatchers.IO in the view model's scope, and the new job
                // is stored so the next call can cancel it.
                viewModel.job = viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.onSizeChanged(size)
                }
                return
            }
            else -> {
                // Any unmatched id, including negative ones, dismisses the snackbar if one is
                // showing and then closes the palette screen.
                val snackbarHostState = track as SnackbarHostState
                snackbarHostState.currentSnackbarData?.dismiss()

                val context = observer as Context
                // observer must be an Activity, not just a Context, or this cast throws.
                OpenHelper.closePaletteScreen(context as Activity)
                return
            }
        }
    }
}
