/*
 * Chooses the sheet step from the tab's ordinal. Ordinal 0 shows the first step wired to onBack,
 * and ordinal 1 shows the second step with onRetry and a close action.
 */
package login.mobile

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import bottomsheet.b0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ChatSheetStateContent(
   tab: ChatSheetTab,
   host: MeltevexFacadeHost,
   onBack: () -> Unit,
   backDispatcher: b0_2?,
   onRetry: () -> Unit,
   store: SheetState,
   coroutineScope: CoroutineScope
) {
   when (tab.ordinal) {
      0 -> {
         SheetFirstStep({ onBack() })
      }
      1 -> {
         // Hiding the sheet is launched on coroutineScope because SheetState.hide suspends.
         SheetSecondStep(
            host,
            { },
            { onRetry() },
            { coroutineScope.launch { store.hide() } },
         )
      }
      else -> throw NoWhenBranchMatchedException()
   }
}
