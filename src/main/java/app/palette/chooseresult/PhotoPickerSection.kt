/*
 * Shows a ViraBalloon titled with the photo-picker mode string. It passes content through and uses
 * a PhotoPickerDialogContent built from the picker state as the balloon body. The MutableState and
 * State holders are passed as objects and are not read here, so changes to their values do not
 * make this function recompose.
 */
package app.palette.chooseresult

import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.balloon.ViraBalloonScope
import common.ViraBalloon

/**
 * Composable body that shows the photo picker's tooltip balloon (the view model's checkbox
 * tooltip), passing picker state through to PhotoPickerDialogContent, the content it points at.
 */
class PhotoPickerSection(
    val content: () -> Unit,
    val enabled: Boolean,
    val expanded: MutableState<Boolean>,
    val onExpandedChange: (Boolean, Int) -> Unit,
    val selectedIndex: State<Int>,
    val items: List<ImagePathData>,
    val label: MutableState<String>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole balloon when the masked change bits equal 2 and the composer can skip.
        val dialog: @Composable () -> Unit = {
        if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            ViraBalloon(
                stringResource(R.string.mode_photo_picker),
                content,
                16,
                Alignment.Start,
                null,
                PhotoPickerDialogContent(enabled, expanded, onExpandedChange, selectedIndex, items, label) as @Composable ViraBalloonScope.() -> Unit
            )
        }
        }
        @Suppress("UNCHECKED_CAST")
        (dialog as (Composer, Int) -> Unit)(composer, 0)
    }
}
