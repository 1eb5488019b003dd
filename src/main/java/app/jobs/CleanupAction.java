/*
 * Runs the confirm step of a delete dialog for one of two request types, picked by variant. Both
 * branches switch on the ordinal of the request's source. Ordinal 0 deletes the source and result
 * image files and then calls onDeleted, 1 reports false through onResult, and any other ordinal
 * reaches the throw. After that, variant 0 hides the view model's delete dialog and variant 1
 * calls its dismiss action; both then close the navigator.
 */
package app.jobs;

import app.actions.DismissAction;

import app.screen.ScreenHost;

import app.ui.dialog3.DeleteState;

import bottomsheet.ScreenNavigator;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CleanupAction implements Function0 {
    public final int variant;
    public final Object request;
    public final Function1 onResult;
    public final ScreenHost screenHost;
    public final Function0 onDeleted;
    public final Object owner;
    public final ScreenNavigator navigator;

    @Override
    public final Object invoke() {
        int i = this.variant;
        ScreenNavigator screenNavigator = this.navigator;
        Function1 function1 = this.onResult;
        Object obj = this.request;
        switch (i) {
            case 0:
                SharpenAction.DeleteConfirmation confirmation = (SharpenAction.DeleteConfirmation) obj;
                Function0 function0 = this.onDeleted;
                int ordinal = confirmation.source.ordinal();
                if (ordinal == 0) {
                    // Each delete has its own try block. An error on the source file still lets
                    // the result file be tried and onDeleted run.
                    try {
                        new File(confirmation.sourceImagePath).delete();
                    } catch (Throwable th) {
                        // The caught error is wrapped in a failure value and then dropped, so the
                        // caller is not told.
                        ResultKt.createFailure(th);
                    }
                    try {
                        new File(confirmation.resultImagePath).delete();
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                    function0.invoke();
                } else if (ordinal != 1) {
                    throw new Fb.u_2();
                } else {
                    function1.invoke(Boolean.FALSE);
                }
                ((PaletteStylizationResultViewModel) this.owner).deleteDialog.hide();
                // On every path that does not throw, the dialog is dismissed before the navigator
                // closes.
                screenNavigator.close();
                return Unit.INSTANCE;
            default:
                DeleteState.DeleteConfirmation deleteConfirmation = (DeleteState.DeleteConfirmation) obj;
                Function0 function02 = this.onDeleted;
                int ordinal2 = deleteConfirmation.source.ordinal();
                if (ordinal2 == 0) {
                    // Same handling as variant 0, but for DeleteState's confirmation type.
                    try {
                        new File(deleteConfirmation.sourceImagePath).delete();
                    } catch (Throwable th3) {
                        ResultKt.createFailure(th3);
                    }
                    try {
                        new File(deleteConfirmation.resultImagePath).delete();
                    } catch (Throwable th4) {
                        ResultKt.createFailure(th4);
                    }
                    function02.invoke();
                } else if (ordinal2 != 1) {
                    throw new Fb.u_2();
                } else {
                    function1.invoke(Boolean.FALSE);
                }
                ((DismissAction) this.owner).invoke();
                screenNavigator.close();
                return Unit.INSTANCE;
        }
    }

    /**
     * owner must be a PaletteStylizationResultViewModel for variant 0 and a DismissAction for any
     * other variant, or the cast in invoke fails.
     */
    public CleanupAction(Object obj, Function1 function1, ScreenHost screenHost, Function0 function0, Object owner, ScreenNavigator screenNavigator, int i) {
        this.variant = i;
        this.request = obj;
        this.onResult = function1;
        this.screenHost = screenHost;
        this.onDeleted = function0;
        this.owner = owner;
        this.navigator = screenNavigator;
    }
}
