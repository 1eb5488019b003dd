/*
 * Acts as a click handler that checks the current selection. A non-empty Set launches
 * ArchiveListSuspendAction with the view model and bottom-sheet state in the given coroutine
 * scope. An empty one shows the captured message in the snackbar instead, so the action never
 * starts without a selection.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.State;
import bottomsheet.ViraBottomSheetState;
import kotlinx.coroutines.BuildersKt;
import app.ui3.HelperFunctionKt;
import java.util.Set;

public final class ShareActionHandler implements Function0 {
    public final CoroutineScope scope;
    public final SnackbarHostState snackbarHost;
    public final String message;
    public final State selection;
    public final CyraroArchiveListViewModel viewModel;
    public final ViraBottomSheetState navigator;

    public ShareActionHandler(CoroutineScope launchScope, SnackbarHostState messageHost,
                              String str, State set, CyraroArchiveListViewModel cyraroArchiveListViewModel,
                              ViraBottomSheetState screenNavigator) {
        this.scope = launchScope;
        this.snackbarHost = messageHost;
        this.message = str;
        this.selection = set;
        this.viewModel = cyraroArchiveListViewModel;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object invoke() {
        // The selection is read once per click, and the cast requires the State to hold a Set.
        Set set = (Set) this.selection.getValue();
        CoroutineScope launchScope = this.scope;
        if (!set.isEmpty()) {
            // The launch uses an empty extra context and default start, so the coroutine runs
            // under the scope's own context. invoke returns Unit without waiting for it.
            BuildersKt.launch(
                launchScope,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ArchiveListSuspendAction(this.viewModel, this.navigator)
            );
        } else {
            HelperFunctionKt.showShortMessage(this.snackbarHost, launchScope, this.message);
        }
        return Unit.INSTANCE;
    }
}
