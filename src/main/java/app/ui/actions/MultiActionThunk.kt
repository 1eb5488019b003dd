package app.ui.actions

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import app.ui3.FileShareHelper
import app.details.DetailsState
import app.details.DetailsViewModel
import app.dialog.ConfirmationViewModel
import app.dialog.DialogHost
import app.items.SelectableItem
import bottomsheet.ScreenNavigator
import app.permissions.PermissionStore

/**
 * Multi-action thunk selected by [mode]:
 * 0 shares the selected item's text and navigates up,
 * 1 confirms, hides the dialog and closes the dialog host,
 * 2 stores the picked item as the details selection and navigates forward,
 * otherwise tells whether the permission was requested before while no rationale is shown.
 */
class MultiActionThunk(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val mode: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        // Each mode expects a different type in first, second and third; a mismatch throws
        // ClassCastException at invoke time.
        when (mode) {
            0 -> {
                val item = (second as ArchiveListViewModel).getSelectedItem()
                // With no selection, an empty string is shared rather than skipping the share.
                val id = item?.text.orEmpty()
                (first as FileShareHelper).shareText(id)
                (third as ScreenNavigator).navigateUp()
                // Navigation up happens after the share call, regardless of whether anything was
                // selected.
                return Unit
            }
            1 -> {
                (first as ConfirmationViewModel).onConfirm()
                (third as MutableState<Boolean>).value = false
                (second as DialogHost).close()
                // The visibility flag is cleared before the host closes, so the dialog is not
                // shown again on recomposition.
                return Unit
            }
            2 -> {
                val value = (first as MutableState<SelectableItem?>).value
                // Without a picked item nothing is stored and no navigation happens.
                if (value != null) {
                    (second as DetailsViewModel).selection.value = DetailsState.Selected(value)
                    (third as ScreenNavigator).navigateForward()
                }
                return Unit
            }
            else -> {
                val permission = second as String
                // A permission counts as requested only when its stored count is at least 1.
                val requested = (first as PermissionStore).getRequestCount(permission) > 0L
                val context = third as Context
                // Third must be a ComponentActivity, not just any Context, or this cast throws.
                val showRationale = (context as ComponentActivity).shouldShowRequestPermissionRationale(permission)
                // True means asked before and no rationale offered, which typically marks a
                // permanently denied permission.
                return requested && !showRationale
            }
        }
    }
}
