/*
 * Collects the stylization screen's types and two small composables. Effects and errors flow from
 * the view model to the screen, while intents and sheet states flow from the screen to its host.
 * StyleItem draws one selectable card of the style list. StylizationSheetContent draws the exit
 * confirmation, whose button sends Close back through onAction.
 */
package app.ui.screen2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.ui3.ChatUiState
import palette.stylization.data.PaletteStyle

/** The stylization screen's state as the app's screen-state holder takes it: the request's state. */
typealias PaletteStylizationScreenState = ChatUiState

/** A one-off event of the stylization view model for its screen. */
sealed interface StylizationEffect {
    /**
     * ShowToast and ShowDialog carry the same error kind and differ only in class, so a when over
     * the effect decides how it is presented; ShowMessage carries ready text instead.
     */
    data class ShowToast(val error: StylizationError) : StylizationEffect
    data class ShowDialog(val error: StylizationError) : StylizationEffect
    data class ShowMessage(val message: String) : StylizationEffect
}

/** Why a stylization gave no usable result. */
enum class StylizationError {
    ImageResolution, ImageIsNotSuitable, ThereIsMoreThanOneFace, InvalidImage, ImageIsNotSuitableOrIsMoreThanOneFace, NoFaceDetected,
}

/** What the stylization screen asks the app to do. */
enum class StylizationIntent { ReApply, Close }

/** The stylization screen's bottom sheet. */
sealed interface StylizationBottomSheet {
    /**
     * None is a data object, so comparing with == or matching in a when needs no instance.
     */
    data object None : StylizationBottomSheet
    /** Leave the screen: the results not saved are lost. */
    data object ConfirmExit : StylizationBottomSheet
}

/** A style of the list: [type] with its name. */
data class PaletteStyleItem(val type: PaletteStyle, val name: Int)

/** A style whose result is saved to the device ([imagePath], the result saved). */
data class AppliedStyle(val type: PaletteStyle, val imagePath: String)

/** One style of the list: its name on a card, the selected one lit. */
@Composable
fun StyleItem(item: PaletteStyleItem, selected: Boolean, onClick: () -> Unit) {
    /**
     * The padding before clip leaves a 6dp gap outside the card; clip rounds both the background
     * and the tap ripple, and the last padding spaces the name inside.
     */
    Column(
        modifier = Modifier.padding(6.dp).clip(RoundedCornerShape(12.dp))
            .background(if (selected) AppColors.accent else AppColors.imageBackground)
            .clickable(onClick = onClick).padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // name is a string resource id, resolved when the card is composed.
        Text(stringResource(item.name))
    }
}

/** The sheet's content: the exit confirmation, its answer handed to [onAction]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StylizationSheetContent(sheet: StylizationBottomSheet, context: Context, sheetState: SheetState, onAction: (StylizationIntent) -> Unit) {
    // For None nothing is drawn, so the sheet body is empty.
    if (sheet == StylizationBottomSheet.ConfirmExit) {
        Column(Modifier.padding(24.dp)) {
            Text(context.getString(ai.ralrevia.app.R.string.exit_confirm_message))
            // The button only reports Close; what leaving means is up to the onAction receiver.
            TextButton(onClick = { onAction(StylizationIntent.Close) }) { Text(context.getString(ai.ralrevia.app.R.string.exit)) }
        }
    }
}
