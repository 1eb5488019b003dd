/*
 * Works as a no-argument click callback whose behaviour is fixed by kind. A kind of 0 sends a
 * DeleteConfirmation carrying the download's title to state. Any other value passes an
 * ActionInvoker built from state, 6 and the download to SafeClick.debounceClick. Both paths return
 * Unit.
 */
package app.melririx.archive;

import Za.Unit;
import app.files2.FileAction;
import app.files2.ProcessedFileView;
import app.ui.actions.ActionInvoker;
import app.ui3.SafeClick;
import nb.Function0;
import nb.Function1;

public final class ArchiveClickAction implements Function0 {
    /**
     * Selects the branch in invoke: 0 opens the delete confirmation and every other value takes
     * the debounced path.
     */
    public final int kind;
    public final Function1 state;
    public final ProcessedFileView download;

    public ArchiveClickAction(Function1 state, ProcessedFileView download, int kind) {
        this.kind = kind;
        this.state = state;
        this.download = download;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                FileAction.DeleteConfirmation deleteConfirmation = new FileAction.DeleteConfirmation(download.title);
                state.invoke(deleteConfirmation);
                return Unit.INSTANCE;
            default:
                SafeClick.debounceClick(new ActionInvoker(state,6, download));
                return Unit.INSTANCE;
        }
    }
}
