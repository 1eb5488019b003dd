package app.ui.bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.SecureFlagPolicy
import bottomsheet.ViraBottomSheetValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's modal sheet: [isVisible] says whether the sheet is composed at all, [modalState] is the
 * material sheet's own state. show() composes the sheet (it animates in when it enters
 * composition); hide() animates it out first and only then removes it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AppSheetState internal constructor(
    val modalState: SheetState,
    private val scope: CoroutineScope,
) {
    var isVisible by mutableStateOf(false)
        private set

    /** Set by [AppBottomSheet]; while false, a drag, scrim tap or back press can't hide the sheet. */
    internal var isDismissible = true

    fun show() {
        isVisible = true
    }

    fun hide() {
        scope.launch { modalState.hide() }.invokeOnCompletion { isVisible = false }
    }
}

/**
 * An [AppSheetState] that starts hidden. [confirmValueChange] can veto every change of the sheet's
 * value (told as the app's own [ViraBottomSheetValue]); a sheet shown as not dismissible also
 * vetoes the change to Hidden.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberAppSheetState(
    skipPartiallyExpanded: Boolean = true,
    confirmValueChange: (ViraBottomSheetValue) -> Boolean = { true },
): AppSheetState {
    val scope = rememberCoroutineScope()
    var state: AppSheetState? = null
    val modalState = rememberModalBottomSheetState(skipPartiallyExpanded) { value ->
        val appValue = when (value) {
            SheetValue.Hidden -> ViraBottomSheetValue.Hidden
            SheetValue.Expanded -> ViraBottomSheetValue.Expanded
            SheetValue.PartiallyExpanded -> ViraBottomSheetValue.PartiallyExpanded
        }
        (value != SheetValue.Hidden || state?.isDismissible != false) && confirmValueChange(appValue)
    }
    return remember(modalState) { AppSheetState(modalState, scope) }.also { state = it }
}

@OptIn(ExperimentalMaterial3Api::class)
object AppSheetDefaults {
    fun properties(
        securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
        shouldDismissOnBackPress: Boolean = true,
    ): ModalBottomSheetProperties = ModalBottomSheetProperties(securePolicy, shouldDismissOnBackPress)
}

/**
 * Shows [content] in a modal sheet over the screen. When [isDismissible] is false the sheet can
 * only be closed by the caller (hide()); [onDismissRequest] runs after the user dismissed it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    sheetState: AppSheetState,
    modifier: Modifier = Modifier,
    isDismissible: Boolean = true,
    showDragHandle: Boolean = true,
    properties: ModalBottomSheetProperties = AppSheetDefaults.properties(),
    onDismissRequest: () -> Unit = { sheetState.hide() },
    content: @Composable ColumnScope.() -> Unit,
) {
    sheetState.isDismissible = isDismissible
    ModalBottomSheet(
        onDismissRequest = { if (isDismissible) onDismissRequest() },
        modifier = modifier,
        sheetState = sheetState.modalState,
        dragHandle = if (showDragHandle) ({ BottomSheetDefaults.DragHandle() }) else null,
        properties = ModalBottomSheetProperties(
            properties.securePolicy,
            properties.shouldDismissOnBackPress && isDismissible,
        ),
        content = content,
    )
}
