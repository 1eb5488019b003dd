/*
 * Passes the screen state's background options and selected option to ColorList at full width,
 * with 4 dp top, 20 dp bottom and 8 dp horizontal padding, and forwards the action dispatcher.
 */
package app.palette.changebackground

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.actions.ActionDispatcher

@Composable
fun SampleListContent(
    state: PaletteChangeBackgroundActionScreenState,
    actionDispatcher: ActionDispatcher
) {
    val options = state.backgroundOptions
    val selected = state.selectedOption

    ColorList(
        options,
        selected,
        Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 20.dp)
            .padding(horizontal = 8.dp),
        actionDispatcher
    )
}
