/*
 * Wraps the sheet's step content in a Crossfade keyed on the current tab. Every callback, the
 * sheet state and the scope are forwarded unchanged, and onDismiss is passed on as onBack.
 */
package login.mobile

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import bottomsheet.b0_2
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.ChatBottomSheetLayout(
   tab: ChatSheetTab,
   host: MeltevexFacadeHost,
   onDismiss: () -> Unit,
   backDispatcher: b0_2?,
   onRetry: () -> Unit,
   store: SheetState,
   coroutineScope: CoroutineScope,
) {
   // The lambda ignores the value it is given and renders from the tab parameter.
   Crossfade(targetState = tab) { _ ->
      ChatSheetStateContent(
         tab = tab,
         host = host,
         onBack = onDismiss,
         backDispatcher = backDispatcher,
         onRetry = onRetry,
         store = store,
         coroutineScope = coroutineScope
      )
   }
}
