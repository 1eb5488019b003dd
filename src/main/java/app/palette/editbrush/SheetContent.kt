/*
 * Picks the bottom sheet body from the exit policy. A back confirmation shows the exit
 * confirmation screen. A non-continuable error shows a description panel with the provider error
 * text.
 */
package app.palette.editbrush

import androidx.compose.runtime.Composable
import app.ui.download.SwitchingCallbackC
import app.exitdialog.ConfirmExitScreen
import app.exitdialog.DescriptionPanel
import app.melririx.newaudio.ActionTask
import app.ui.actions.DismissBalloonAction
import bottomsheet.ScreenNavigator
import resources.StringResources

class SheetContent(
    val options: SwitchingCallbackC,
    val onSelect: ActionTask,
    val dismissHandler: ScreenNavigator
) {
    @Composable
    operator fun invoke(sheetType: ExitPolicy) {
        when (sheetType) {
            // Dismissal goes through a DismissBalloonAction built on dismissHandler with the
            // argument 5.
            ExitPolicy.BackConfirmation -> ConfirmExitScreen.showConfirmExit(
                options, DismissBalloonAction(dismissHandler, 5)
            )

            // dismissHandler is not used in this branch; onSelect is the panel's only callback.
            ExitPolicy.NonContinuableError -> DescriptionPanel(
                StringResources.stringResource(Res.string.non_repairable_provider_error),
                onSelect
            )
        }
    }
}
