/*
 * Chooses the top bar for the archive list. While selecting, it shows a SelectionTopBar with
 * forward, save, share and callback actions; otherwise it shows an ArchiveTopBar with navigate-up
 * and a sheet action. All collaborators are held as fields, and the instance is invoked as a
 * composable with the selecting flag, so each run rebuilds the action objects from those fields.
 * Values of isSelecting, lastResult, sheetState and showNavigation are read inside the body, so
 * changes to them feed into the bar.
 */
package app.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.callbacks.CallbackAction
import app.grid.StateDispatchAction
import app.events.EventHandler
import app.ui3.FileShareHelper
import app.ui.actions.ForwardingAction
import app.state3.MutableState2
import app.state.ActionScope
import app.search.SearchScreenKt
import bottomsheet.ScreenNavigator
import kotlin.Function3

class ArchiveListContent(
    private val viewModel: CyraroArchiveListViewModel,
    private val navigator: NavController,
    private val isSelecting: State<Boolean>,
    private val scope: ActionScope,
    private val fileSaver: SearchScreenKt,
    private val storage: MutableState2,
    private val callbacks: ScreenNavigator,
    private val analytics: EventHandler,
    private val storageFile: FileShareHelper,
    private val sheetState: MutableState<Boolean>,
    private val showNavigation: MutableState<List<*>>,
) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(selecting: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left the change state of selecting undetermined, the body asks the
        // composer whether the value differs from the previous run and records the answer in
        // dirty.
        if ((changed and 14) == 0) {
            dirty = changed or if (composer.changed(selecting)) 4 else 2
        }
        // The bar is skipped only when selecting is unchanged and the composer is skipping.
        if ((dirty and 91) != 18 || !composer.skipping) {
            // Each branch opens its own replaceable group with a distinct key. Switching between
            // selection and normal mode therefore replaces the content instead of reusing the
            // other bar's slots.
            if (selecting) {
                composer.startReplaceableGroup(259802171)
                val label = stringResource(2131690028, composer)
                val enabled = isSelecting.value
                // canNavigate is the negation of lastResult, so a true lastResult gives false.
                val canNavigate = !viewModel.lastResult.value
                val fill = Modifier.fillMaxWidth(1.0f).padding(8.dp)
                // A fresh action object is created for each button on every run. Save and share
                // share the same label, storage, scope and fileSaver.
                SelectionTopBar(
                    ForwardingAction(viewModel, 3, isSelecting),
                    SelectionSaveAction(scope, fileSaver, label, storage, viewModel, callbacks),
                    SelectionShareAction(analytics, storageFile, viewModel, fileSaver, scope, label, storage),
                    CallbackAction(4, viewModel),
                    canNavigate,
                    enabled,
                    fill,
                    composer,
                    0x180000
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(261700270)
                val navigate = NavigateUpReference(navigator)
                val expanded = sheetState.value
                // hasItems is true whenever showNavigation holds at least one entry; an empty list
                // gives false.
                val hasItems = !showNavigation.value.isEmpty()
                val fill = Modifier.fillMaxWidth(1.0f).padding(8.dp)
                // The sheet action wraps viewModel with sheetState, the same state whose value is
                // passed above as expanded.
                ArchiveTopBar(expanded, hasItems, navigate, StateDispatchAction(viewModel, 5, sheetState), fill, composer, 24576)
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
