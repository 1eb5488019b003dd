/*
 * Packs a target, a numeric kind and an argument into one no-argument callback. When the callback
 * is invoked, it casts the target and the argument to the types that kind expects and runs one
 * action. The actions are popping a navigator, setting the status bar colour, tracking analytics,
 * posting an archive event, forwarding a value to a handler, or firing a stored callback. The
 * types are only checked inside invoke, so a pair that does not match its kind fails with a
 * ClassCastException only when the callback runs.
 */
package app.gallery

import android.app.Activity
import android.view.View
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import app.palette.filter.ActionHandlerLambda
import app.analytics.AnalyticsSink
import app.grid.ArchiveListEvent
import app.archive2.ArchiveListViewModel
import app.conversation.ui.DeleteConfirmation
import app.conversation.ui.DeleteConversationReference
import app.compose5.DialogCallback
import app.edit.EditAction
import app.ui2.ScreenError
import app.files2.FileView
import app.files2.ProcessedFileView
import app.gallery.ActionRunnable
import app.runner.dispatch
import bottomsheet.ScreenNavigator
import app.tracking.TrackedEvent
import app.ui3.SafeClick

// Общий колбэк: kind выбирает выполняемое действие
class ActionCallback(
    val target: Any,
    val kind: Int,
    val argument: Any,
) : () -> Unit {

    /**
     * Takes the argument first and requires a ScreenNavigator target, then delegates to the
     * primary constructor in the order (target, kind, argument).
     */
    constructor(argument: Any, target: ScreenNavigator, kind: Int) : this(target, kind, argument)

    override fun invoke() {
        // Kinds 0 through 9 have their own branches, and any other value, negative ones included,
        // falls to the else branch.
        when (kind) {
            0 -> {
                val navigationRouter = target as ScreenNavigator
                // The navigator pop is requested before the argument callback runs, so the
                // callback executes after the pop.
                navigationRouter.pop()
                (argument as () -> Unit).invoke()
            }
            1 -> {
                // The target must be a View whose context is itself an Activity; a wrapped context
                // would fail this cast.
                val activity = (target as View).context as Activity
                // toArgb converts the scheme colour to the packed Int that the window's
                // statusBarColor expects.
                activity.window.statusBarColor = (argument as ColorScheme).g().toArgb()
            }
            2 -> {
                val analytics = argument as AnalyticsSink
                // The logout event is tracked before the screen is popped.
                analytics.track(TrackedEvent("login_logout"))
                (target as ScreenNavigator).pop()
            }
            3 -> {
                val analytics = target as AnalyticsSink
                val onConfirm = argument as () -> Unit
                // The confirm callback is not run directly; it is wrapped in a DialogCallback of
                // kind 0 together with the analytics sink and routed through
                // SafeClick.debounceClick.
                SafeClick.debounceClick(DialogCallback(analytics, 0, onConfirm))
            }
            4 -> {
                val generatedViewModel = target as ScreenNavigator
                val store = argument as ArchiveListViewModel
                val event = ArchiveListEvent.ShowRequestEstimateTimeWarningEvent
                // The warning event is posted to the view model first, and only then does the
                // navigator pop back to its root.
                store.postEvent(event)
                generatedViewModel.popToRoot()
            }
            5 -> {
                val onInitializeComplete = target as ActionHandlerLambda
                val args = argument as ScreenError
                // The ScreenError is passed on unchanged.
                onInitializeComplete.invoke(args)
            }
            6 -> {
                val onPatchNoteAction = target as (FileView) -> Unit
                val file = argument as FileView
                onPatchNoteAction.invoke(file)
            }
            7 -> {
                val args = argument as DeleteConfirmation.Requested
                val onConversationDeleteAction = target as DeleteConversationReference
                // Only the conversation id from the Requested confirmation reaches the delete
                // reference.
                onConversationDeleteAction.invoke(args.conversationId)
            }
            8 -> {
                val observer = target as ActionRunnable
                val request = argument as EditAction.Action
                // Only imagePath and maskPath are copied from the action into the Brush that gets
                // dispatched.
                val brush =
                    EditAction.Brush(imagePath = request.imagePath, maskPath = request.maskPath)
                observer.dispatch(brush)
            }
            9 -> {
                val onPatchNoteAction = target as (String) -> Unit
                val args = argument as ProcessedFileView
                // Only filePath is forwarded, not the whole ProcessedFileView.
                onPatchNoteAction.invoke(args.filePath)
            }
            else -> {
                val state = target as MutableState<() -> Unit>
                val onAction = argument as MutableState<Boolean>
                // The callback is read from the state at invoke time, so a replacement assigned
                // after construction is the one that runs.
                val onConfirmFeature = state.value
                onConfirmFeature.invoke()
                // The flag is set only after the callback returns normally; if the callback
                // throws, the flag stays unchanged.
                onAction.value = true
            }
        }
    }
}
