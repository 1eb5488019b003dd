package app.palette.chooseresult

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.ui.dialog2.ShowChoiceDialogFromContent

/**
 * Composable body that shows the photo picker choice dialog, passing picker state through to
 * PhotoPickerDialogContent as the dialog's inner content.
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
        // Bit 0b10 with bit 0b1000 clear means the caller reports no change; if the composer is
        // also skipping, the whole dialog group is reused instead of recomposed.
        if ((changed and 0xb) == 2 && composer.skipping) composer.skipToGroupEnd() else {
            // The numeric arguments after the content lambda are changed and default masks for
            // ShowChoiceDialogFromContent; they must match its parameter order.
            ShowChoiceDialogFromContent(
                stringResource(R.string.mode_photo_picker, composer),
                content,
                null,
                16,
                8,
                Alignment.Start,
                null,
                null,
                0f,
                0,
                rememberComposableLambda(
                    73921607,
                    true,
                    PhotoPickerDialogContent(enabled, expanded, onExpandedChange, selectedIndex, items, label),
                    composer
                ),
                composer,
                224256,
                6,
                964
            )
        }
    }
}
