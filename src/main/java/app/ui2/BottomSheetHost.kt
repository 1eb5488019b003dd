/*
 * Hosts the bottom sheet inside a column. It builds one SheetContent from the controllers,
 * navigator and context it holds, then passes the visible sheet to SheetSwitcher. SheetSwitcher
 * renders each sheet it hands back through that content lambda.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.haptics.HapticsController
import app.sheet.SheetNavigator
import app.sheet.SheetSwitcher
import app.ui.actions.SheetController
import app.ui.text.SpannableHandler

class BottomSheetHost(
    val visible: BottomSheet,
    val inputState: SheetController,
    val borderColor: RequestStatus,
    val visualTransformation: SpannableHandler,
    val keyboardActions: HapticsController,
    val dataTransformer: SheetNavigator,
    val urlBuilder: Context
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        val content = SheetContent(inputState, borderColor, visualTransformation, keyboardActions, dataTransformer, urlBuilder)
        SheetSwitcher(visible, null, null, null) { sheet -> content(sheet) }
    }
}
