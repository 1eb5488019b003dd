/*
 * Runs one of several click behaviors picked by an integer kind, casting the stored target and
 * argument to whatever types that branch expects. Types are checked only when invoke runs, so a
 * kind paired with the wrong objects throws ClassCastException then rather than at construction.
 * Some branches call the handler directly, while others hand it to SafeClick.debounceClick inside
 * a wrapper object or launch work on a view model's scope. Several branches also close a
 * ScreenNavigator, each in a fixed order relative to its action.
 */
package app.melririx.newaudio

import activityaction.runActivityAction
import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import app.files2.Speaker
import app.home.ActionRunner
import app.home.HomeItemScreen
import app.cyraro.details.CyraroDetailsViewModel
import app.cyraro.details.MarkFeedbackSentAction
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel
import app.tracking.ArchiveFile
import app.ui.dialog2.NullableValueForwarder
import app.ui.download.SwitchingCallbackB
import app.ui3.SafeClick
import archive.detail.ThunkAction
import bottomsheet.ScreenNavigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uploads.UploadingFileItem
import uploads.UploadingFileView

// Click actions; [kind] selects which action runs on [target] and [argument].
class ActionTask(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
) : () -> Any {

    /**
     * Takes the State first and the callback second, then swaps them into target and argument and
     * always selects kind 7.
     */
    constructor(argument: State<*>, target: (Speaker) -> Unit) : this(target, 7, argument)

    /**
     * Every numbered branch yields Unit; only the fallback branch yields a Boolean.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val onSelect = target as (Speaker) -> Unit
            onSelect(argument as Speaker)
        }

        1 -> {
            val activity = target as Context
            val navigator = argument as ScreenNavigator
            // A Context that is not an Activity fails this cast. The activity action runs before
            // the navigator closes.
            runActivityAction(activity as Activity)
            navigator.close()
            Unit
        }

        2 -> {
            @Suppress("UNCHECKED_CAST")
            val onItemClick = target as (HomeItemScreen) -> Unit
            // The handler is not called here; it and the item are wrapped in an ActionRunner and
            // passed to SafeClick.debounceClick.
            SafeClick.debounceClick(ActionRunner(onItemClick, 0, argument as HomeItemScreen))
            Unit
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onDeleteClick = target as (UploadingFileItem) -> Unit
            onDeleteClick(argument as UploadingFileItem)
        }

        4 -> {
            @Suppress("UNCHECKED_CAST")
            val onRetryClick = target as (UploadingFileView) -> Unit
            onRetryClick(argument as UploadingFileView)
        }

        5 -> {
            @Suppress("UNCHECKED_CAST")
            val onFileClick = target as (ArchiveFile) -> Unit
            SafeClick.debounceClick(SwitchingCallbackB(onFileClick, 5, argument as ArchiveFile))
            Unit
        }

        6 -> {
            val viewModel = target as CyraroDetailsViewModel
            val processedFileId = (argument as ArchiveFile).id
            // Only the file id is passed on. The job runs on the IO dispatcher inside
            // viewModelScope, so it is cancelled with that scope.
            viewModel.viewModelScope.launch(Dispatchers.IO, block = MarkFeedbackSentAction(viewModel, processedFileId))
            Unit
        }

        7 -> {
            @Suppress("UNCHECKED_CAST")
            val onSelect = target as (Speaker) -> Unit
            // The State object itself is forwarded, not a value read from it now.
            SafeClick.debounceClick(NullableValueForwarder(argument as State<*>, onSelect))
            Unit
        }

        8 -> {
            val dialogNavigator = target as ScreenNavigator
            val actionVM = argument as PaletteChangeBackgroundActionViewModel
            // The dialog closes before the pending operation state is set to null.
            dialogNavigator.close()
            // Clears the pending operation.
            actionVM.requestManagerHandler.operationState.update { null }
        }

        9 -> {
            (target as ThunkAction).invoke()
            val screen = argument as ScreenNavigator
            screen.close()
            Unit
        }

        10 -> {
            val screen = target as ScreenNavigator
            @Suppress("UNCHECKED_CAST")
            val onNavigate = argument as () -> Unit
            screen.close()
            onNavigate()
        }

        else -> { // whether both lists have the same size
            ((target as State<*>).value as List<*>).size ==
                ((argument as State<*>).value as List<*>).size
        }
    }
}
