/*
 * Callbacks for a permission result and for a selection toggle. When storage access is granted,
 * FileActionCallback archives the file through the view model and reports a deletion in a
 * snackbar. On denial it passes a rationale flag to putDeniedPermissionAction in the view model's
 * scope and shows a denial message. PathSelectionCallback reports the toggle with the current
 * index, then stores that index's image path or clears it.
 */
package app.cyraro.details

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.app.ActivityCompat
import androidx.lifecycle.viewModelScope
import app.palette.chooseresult.ImagePathData
import app.ui.actions.FileContentsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FileActionCallback(
    private val activity: Context,
    private val  snackbarHostState: SnackbarHostState,
    private val coroutineScope: CoroutineScope,
    private val viewModel: CyraroDetailsViewModel
) : (Boolean) -> Unit {
    override fun invoke(isGranted: Boolean) {
        if (isGranted) {
            val isDeleted = viewModel.archiveFile()
            if (isDeleted) {
                FileContentsAdapter.showMessage(
                    activity,
                    R.string.is_deleted,
                    "getString(...)",
                    snackbarHostState,
                    coroutineScope
                )
            }
        } else {
            // True only when the user refused before without choosing not to be asked again; the
            // Activity cast throws if the given context is not an Activity.
            val shouldRedirect =
                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity as Activity,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            viewModel.viewModelScope.launch {
                putDeniedPermissionAction(
                    viewModel,
                    shouldRedirect
                )
            }
            FileContentsAdapter.showMessage(
                activity,
                R.string.permission_not_granted,
                "getString(...)",
                snackbarHostState,
                coroutineScope
            )
        }
    }
}

class PathSelectionCallback(
    private val onSelectionChange: (Boolean, Int) -> Unit,
    private val selectedIndex: State<Int>,
    private val imagePaths: List<ImagePathData>,
    private val selectedPath: MutableState<String>
) : (Boolean) -> Unit {
    override fun invoke(isSelected: Boolean) {
        onSelectionChange(isSelected, selectedIndex.value)
        // Example: with index 2 selected, the path becomes imagePaths[2].path; when selecting, the
        // index must lie within imagePaths or this throws.
        selectedPath.value = if (isSelected) {
            imagePaths[selectedIndex.value].path
        } else {
            ""
        }
    }
}
