/*
 * Composes the tick row inside a balloon. The row reads the shown path from items at
 * selectedIndex, and any toggle runs a ToggleStateAction built for that path. When enabled
 * changes, the balloon shows or dismisses its tooltip.
 */
package app.palette.chooseresult

import ai.ralrevia.app.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.balloon.ViraBalloonScope

/**
 * The choose-result screen's checkbox for the shown result (items[selectedIndex]): ticking or
 * unticking it does what a tap on the image does ([ToggleStateAction]). While [enabled] the
 * balloon it sits in shows its tooltip.
 */
class PhotoPickerDialogContent(
    val enabled: Boolean,
    val expanded: MutableState<Boolean>,
    val onExpandedChange: (Boolean, Int) -> Unit,
    val selectedIndex: State<Int>,
    val items: List<ImagePathData>,
    val label: MutableState<String>,
) : Function3<ViraBalloonScope, Composer, Int, Unit> {
    override fun invoke(scope: ViraBalloonScope, composer: Composer, changed: Int) {
        // Reading selectedIndex here means a page change recomposes this row with the new path.
        val content: @Composable () -> Unit = {
            val imagePath = items[selectedIndex.value].imagePath
            val toggle = remember(expanded, onExpandedChange, selectedIndex, label, imagePath) {
                // Remembered against its inputs, so a page change builds an action for the new
                // path.
                ToggleStateAction(onExpandedChange, selectedIndex, imagePath, expanded, label)
            }
            Row(
                Modifier.toggleable(value = expanded.value, onValueChange = { toggle() }),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // onCheckedChange is null, so the box handles no clicks itself; the toggleable row
                // takes them, and the box only reflects expanded.
                Checkbox(checked = expanded.value, onCheckedChange = null)
                Text(stringResource(R.string.choice))
            }
            LaunchedEffect(enabled) { if (enabled) scope.show() else scope.dismiss() }
        }
        // Calls the content with the composer it was given, so it composes in the caller's place.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
