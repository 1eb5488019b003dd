package result;

import kotlin.Unit;

import bottomsheet.ViraBottomSheetState;

import i3.u_2;

import java.io.File;

/**
 * Confirms the delete sheet by acting on the destination's ordinal. It then notifies the
 * save-state manager and hides the sheet.
 */
public final class DeleteFilesAction implements kotlin.jvm.functions.Function0 {
    public final ResultSheet sheet;
    public final kotlin.jvm.functions.Function0 onDelete;
    public final NavigationAction onOpenStylization;
    public final PaletteStylizationResultViewModel viewModel;
    public final ViraBottomSheetState screenNavigator;
    public final u_2 state;

    public DeleteFilesAction(ResultSheet sheet, kotlin.jvm.functions.Function0 onDelete, NavigationAction onOpenStylization, PaletteStylizationResultViewModel viewModel, ViraBottomSheetState screenNavigator, u_2 state) {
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
        kotlin.jvm.functions.Function0 onDelete = this.onDelete;
        NavigationAction onOpenStylization = this.onOpenStylization;
        PaletteStylizationResultViewModel viewModel = this.viewModel;
        ViraBottomSheetState screenNavigator = this.screenNavigator;
        // Assumes the sheet is a DeleteConfirmation; any other sheet throws ClassCastException
        // here.
        ResultSheet.DeleteConfirmation deleteConfirmation = (ResultSheet.DeleteConfirmation) sheet;
        int ordinal = deleteConfirmation.source.ordinal();
        // Ordinal 0 deletes the result files and ordinal 1 reopens stylization. Reordering the
        // enum constants changes which branch runs.
        if (ordinal == 0) {
            for (String path : deleteConfirmation.resultImagePath) {
                // A throw on one path is caught so the remaining paths are still attempted. The
                // boolean that delete() returns is ignored.
                try {
                    new File(path).delete();
                } catch (Throwable th) {
                    kotlin.ResultKt.createFailure(th);
                }
            }
            onDelete.invoke();
        } else if (ordinal == 1) {
            onOpenStylization.invoke(Boolean.FALSE);
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
        // Runs after either branch, but is skipped when the ordinal is neither 0 nor 1.
        viewModel.fileSaveStateManager.notifyChanged();
        screenNavigator.hide();
        return Unit.INSTANCE;
    }
}
