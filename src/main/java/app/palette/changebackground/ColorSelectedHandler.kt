/*
 * Acts as a (Color) -> Unit callback that passes each chosen color to SyncSelectedColorWithStore
 * in a new viewModelScope coroutine on Dispatchers.IO. Separate calls are not queued, so their
 * launches may overlap.
 */
package app.palette.changebackground

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ColorSelectedHandler(
    val viewModel: PaletteChangeBackgroundActionViewModel
) : (Color) -> Unit {

    override fun invoke(color: Color) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            SyncSelectedColorWithStore(
                viewModel = viewModel,
                newColor = color
            )
        }
    }
}
