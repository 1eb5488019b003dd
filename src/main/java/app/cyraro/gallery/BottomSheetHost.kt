/*
 * Shows whichever GallerySheet the shared state holds through SheetBody, and crossfades to the new
 * sheet whenever that state's value changes.
 */
package app.cyraro.gallery

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun ColumnScope.BottomSheetHost(
    sheetStateFlow: MutableState<GallerySheet>,
    sheetController: ScreenNavigator,
    sheetHost: ActionSqlDelegator,
    context: Context,
    onDismiss: () -> Unit
) {
    Crossfade(targetState = sheetStateFlow.value) { selectedSheet ->
        SheetBody(selectedSheet, sheetController, sheetHost, context, onDismiss)
    }
}
