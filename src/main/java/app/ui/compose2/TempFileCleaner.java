/*
 * Confirm action for a delete confirmation sheet. Depending on the source recorded in the
 * confirmation, it either deletes the source and final result files and runs onStart, or calls
 * onDone with false. Both paths then run onFinish and hide the sheet.
 */
package app.ui.compose2;

import kotlin.ResultKt;
import kotlin.Unit;

import bottomsheet.ScreenNavigator;

import uploads.UploadStatus2;

import kotlin.NoWhenBranchMatchedException;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TempFileCleaner implements Function0 {
    public final ConfirmationState fileRef;
    public final Function1 onDone;

    public final UploadStatus2 store;

    public final Function0 onStart;
    public final Function0 onFinish;

    public final ScreenNavigator controller;

    public TempFileCleaner(ConfirmationState fileRef, Function1 onDone, UploadStatus2 store, Function0 onStart, Function0 onFinish, ScreenNavigator controller) {
        this.fileRef = fileRef;
        this.onDone = onDone;
        this.store = store;
        this.onStart = onStart;
        this.onFinish = onFinish;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        ConfirmationState confirmationState = this.fileRef;
        // fileRef must be a DeleteConfirmation. Source ordinal 0 deletes the files, 1 reports
        // false, and any other ordinal throws.
        int ordinal = ((ConfirmationState.DeleteConfirmation) confirmationState).source.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            this.onDone.invoke(Boolean.FALSE);
        } else {
            // Each delete has its own try, so a failure on the first still lets the second run.
            // Caught errors are wrapped and discarded, and a false return from delete is ignored.
            try {
                File image = new File(((ConfirmationState.DeleteConfirmation) this.fileRef).sourceImagePath);
                image.delete();
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
            try {
                File image2 = new File(((ConfirmationState.DeleteConfirmation) this.fileRef).finalResultPath);
                image2.delete();
            } catch (Throwable error) {
                ResultKt.createFailure(error);
            }
            this.onStart.invoke();
        }
        this.onFinish.invoke();
        this.controller.hide();
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
