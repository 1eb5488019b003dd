/*
 * Chooses which dialog to show for the current result event, wiring each dialog's buttons to
 * back-press, activity-finish or delete-confirm callbacks.
 */
package app.jobs

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import android.content.Context
import app.common.DismissAction
import app.dialog.showConfirmExit
import app.editor.SubmitCancelDialog

@Composable
fun ResultContent(
    onResult: (Boolean) -> Unit,
    controller: i3.u_2,
    onDone: () -> Unit,
    viewModel: PaletteResultViewModel,
    backPressedDispatcher: OnBackPressedDispatcher,
    context: Context,
    selected: ResultEvent,
) {
    // ResultEvent is sealed, so this when must stay exhaustive: each new event type needs its own
    // branch here.
    when (selected) {
        is ResultEvent.DeleteConfirmation -> {
            // The confirm action receives the event itself together with the result callbacks,
            // while dismissing only sends a back press through the dispatcher.
            showConfirmExit(
                DeleteConfirmedAction(selected, onResult, controller, onDone, viewModel, backPressedDispatcher, 0),
                DismissAction(backPressedDispatcher, 1),
            )
        }
        ResultEvent.FileAccessPermissionDenied -> {
            // Submit goes back through the dispatcher; cancel finishes the activity through
            // ActivityFinisher, which requires context to be an Activity.
            SubmitCancelDialog(
                null,
                onSubmit = BackPressAction(backPressedDispatcher, 0),
                onCancel = ActivityFinisher(context, backPressedDispatcher),
            )
        }
    }
}
