/*
 * Confirms a deletion from a result sheet. Depending on the sheet's source, it either deletes the
 * result files and calls onDelete, or reopens stylization. It then tells the save-state manager of
 * the change and hides the sheet.
 */
package result;

import Za.z_2;

import bottomsheet.ScreenNavigator;

import i3.u_2;

import java.io.File;

public final class DeleteFilesAction implements nb.a_2 {
    public final ResultSheet sheet;
    public final nb.a_2 onDelete;
    public final NavigationAction onOpenStylization;
    public final PaletteStylizationResultViewModel viewModel;
    public final ScreenNavigator screenNavigator;
    public final u_2 state;

    public DeleteFilesAction(ResultSheet sheet, nb.a_2 onDelete, NavigationAction onOpenStylization, PaletteStylizationResultViewModel viewModel, ScreenNavigator screenNavigator, u_2 state) {
        this.sheet = sheet;
        this.onDelete = onDelete;
        this.onOpenStylization = onOpenStylization;
        this.viewModel = viewModel;
        this.screenNavigator = screenNavigator;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ResultSheet sheet = this.sheet;
        nb.a_2 onDelete = this.onDelete;
        NavigationAction onOpenStylization = this.onOpenStylization;
        PaletteStylizationResultViewModel viewModel = this.viewModel;
        ScreenNavigator screenNavigator = this.screenNavigator;
        // The sheet must be a DeleteConfirmation; any other sheet type fails this cast.
        ResultSheet.DeleteConfirmation deleteConfirmation = (ResultSheet.DeleteConfirmation) sheet;
        int ordinal = deleteConfirmation.source.ordinal();
        if (ordinal == 0) {
            // Each path is deleted on its own. A throw for one path goes to Za.m_2.a, so the
            // remaining files are still tried.
            for (String path : deleteConfirmation.resultImagePath) {
                try {
                    new File(path).delete();
                } catch (Throwable th) {
                    Za.m_2.a(th);
                }
            }
            onDelete.invoke();
        } else if (ordinal == 1) {
            // Source ordinal 1 deletes nothing and opens stylization with Boolean false.
            onOpenStylization.invoke(Boolean.FALSE);
        } else {
            // Any other ordinal throws, and then nothing is notified or hidden.
            throw new Fb.u_2();
        }
        viewModel.fileSaveStateManager.notifyChanged();
        screenNavigator.hide();
        return z_2.a;
    }
}
