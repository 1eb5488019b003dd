/*
 * Renders the sheet body from the view model's dialog state. In the Initial state it shows an
 * untitled confirmation dialog. Confirming presses back through the dispatcher, and dismissing
 * runs ActivityDismissAction.
 */
package app.talravio.detail

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Composable
import app.ui.dialog.ConfirmationDialog

@Composable
internal fun SheetBodyContent(
    viewModel: TalravioDetailsViewModel,
    backDispatcher: OnBackPressedDispatcher,
    appContext: Context
) {
    val state = viewModel.state.value
    when (state) {
        SheetDialogState.Initial -> {
            ConfirmationDialog(
                title = null,
                onConfirm = BackPressAction(backDispatcher),
                onDismiss = ActivityDismissAction(
                    appContext,
                    backDispatcher
                )
            )
        }
    }
}
