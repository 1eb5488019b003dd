/*
 * Shows the bottom sheet that matches the selected DescriptorSheet and wires each sheet's
 * callbacks to the view model, the sheet navigator, the keyboard and the back action. The sheets
 * read their current values from the view model while composing and write the user's choices back
 * to it. Every callback closes the navigator, and some also hide the keyboard or leave the screen.
 */
package app.cyraro.descriptor

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import app.cyraro.sheet.DescriptorSheet
import app.cyraro.sheet.DiscardSheet
import app.cyraro.sheet.GuideSheet
import app.cyraro.sheet.ItemSelectionSheet
import app.cyraro.sheet.LeaveConfirmationSheet
import app.cyraro.sheet.NoticeSheet
import app.cyraro.sheet.ResetSheet
import app.cyraro.sheet.StyleSelectionSheet
import app.cyraro.sheet.WarningSheet
import app.ui.keyboard.KeyboardController
import bottomsheet.ScreenNavigator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DescriptorSelectionContent(
    private val viewModel: DescriptorViewModel,
    private val navigator: ScreenNavigator,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val keyboardController: KeyboardController,
    private val onBack: () -> Unit
) {
    @Composable
    operator fun invoke(selected: DescriptorSheet) {
        when (selected) {
            DescriptorSheet.Guide -> {
                // Confirming records the guide in the view model before closing, so the view model
                // already knows when the sheet goes away.
                GuideSheet {
                    viewModel.onGuideConfirmed()
                    navigator.close()
                }
            }

            DescriptorSheet.Warning -> {
                WarningSheet(
                    onDismiss = { navigator.close() },
                    onConfirm = {
                        viewModel.onWarningConfirmed()
                        navigator.close()
                    }
                )
            }

            is DescriptorSheet.StyleSelection -> {
                // The current style is read here while composing, and the sheet uses it as its
                // initial selection.
                val currentQuality = viewModel.selectedStyle.value

                StyleSelectionSheet(
                    styles = selected.styles,
                    selectedStyle = currentQuality,
                    onStyleSelected = { style ->
                        viewModel.selectStyle(style)
                        navigator.close()
                        coroutineScope.launch {
                            // Runs after the sheet closes, on the caller's scope, and scrolls the
                            // chip row to the chosen style's position within selected.styles; for
                            // example, picking the third style scrolls to index 2.
                            listState.scrollToItem(selected.styles.indexOf(style))
                        }
                    }
                )
            }

            is DescriptorSheet.ItemSelection -> {
                // The current selection is read while composing, and the chosen set replaces it in
                // a single setSelectedItems call.
                val selectedItems = viewModel.selectedItems.value

                ItemSelectionSheet(
                    items = selected.items,
                    selectedItems = selectedItems,
                    onItemsSelected = { items ->
                        viewModel.setSelectedItems(items)
                        navigator.close()
                    }
                )
            }

            DescriptorSheet.Discard -> {
                // Confirming only closes the sheet and hides the keyboard. The view model is not
                // touched here.
                DiscardSheet(
                    onDismiss = { navigator.close() },
                    onConfirm = {
                        navigator.close()
                        keyboardController.hide()
                    }
                )
            }

            DescriptorSheet.LeaveConfirmation -> {
                // On confirm, changes are discarded before onBack, so the screen is left only
                // after its state is cleared. Dismissing keeps the changes and just hides the
                // keyboard.
                LeaveConfirmationSheet(
                    onConfirm = {
                        navigator.close()
                        viewModel.discardChanges()
                        onBack()
                    },
                    onDismiss = {
                        navigator.close()
                        keyboardController.hide()
                    }
                )
            }

            DescriptorSheet.Notice -> {
                // This sheet has a single callback, which closes it and hides the keyboard.
                NoticeSheet {
                    navigator.close()
                    keyboardController.hide()
                }
            }

            DescriptorSheet.Reset -> {
                // Confirming resets the view model first, then hides the keyboard, and closes the
                // sheet last. Dismissing only closes the sheet.
                ResetSheet(
                    onConfirm = {
                        viewModel.reset()
                        keyboardController.hide()
                        navigator.close()
                    },
                    onDismiss = { navigator.close() }
                )
            }
        }
    }
}
