/*
 * Renders the palette section from the state's processing, undo, redo, compare and download flags
 * and a localized string. The back and done callbacks, navigator, runners and sheet controller
 * pass through unchanged.
 */
package app.palette.changebackground

import ai.ralrevia.app.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import common.SheetController
import app.ui.actions.AsyncActionRunner
import bottomsheet.ScreenNavigator

@Composable
fun ScreenContent(
    state: PaletteChangeBackgroundActionScreenState,
    onBack: () -> Unit,
    onDone: () -> Unit,
    propMap: ScreenNavigator,
    sheetScope: SheetActionRunner,
    sheetController: SheetController,
    scope: AsyncActionRunner
) {
    // Holds a localized string resource, passed to PaletteSection as its first argument.
    val isDarkMode = stringResource(R.string.an_edit_replace_background)

    PaletteSection(
        isDarkMode,
        state.isProcessing,
        state.canUndo,
        state.canRedo,
        state.canCompare,
        state.canDownload,
        state.isDownloading,
        onBack,
        onDone,
        propMap,
        sheetScope,
        sheetController,
        scope
    )
}
