/*
 * Adapts a one-argument call to three actions selected by kind, reading target and callback
 * through casts that depend on the kind. Kind 0 stores a String in a Bundle and then runs
 * InsertUploadingRunner on the callback. Kind 1 closes a navigator and passes an
 * UpdateTitleCoroutine for an archive view model to Fb.e_2.c. Other kinds hand the argument to an
 * optional and then a required callback.
 */
package app.wrappers;

import archive.detail.ArchiveDetailViewModel;
import archive.detail.UpdateTitleCoroutine;

import app.ui.compose.InsertUploadingContinuation;
import app.ui.compose.InsertUploadingRunner;

import bottomsheet.ScreenNavigator;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StateCallbackFunction implements Function1 {
    public final int kind;
    public final Object callback;
    public final Object target;

    /**
     * The first argument becomes target and the third becomes callback, with kind in the middle.
     */
    public StateCallbackFunction(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.callback = obj2;
    }

    @Override // Function1
    public final Object invoke(final Object obj) {
        switch (kind) {
            case 0:
                final String path = (String) obj;
                ((Bundle) this.target).putString("paletteCropResultStore", path);
                InsertUploadingRunner.run((InsertUploadingContinuation) this.callback);
                return Unit.INSTANCE;
            case 1:
                final String title = (String) obj;
                Intrinsics.checkNotNullParameter(title, "name");
                ((ScreenNavigator) this.target).close();
                ArchiveDetailViewModel archiveDetailViewModel = (ArchiveDetailViewModel) this.callback;
                // The id is read from idState at invoke time, after close() has run, and is passed
                // with the new title to UpdateTitleCoroutine.
                String str = (String) archiveDetailViewModel.idState.getValue();
                Fb.e_2.c(ViewModelKt.getViewModelScope(archiveDetailViewModel), null, null, new UpdateTitleCoroutine(archiveDetailViewModel, title, str, null), 3);
                return Unit.INSTANCE;
            default:
                final Object obj2 = obj;
                Intrinsics.checkNotNullParameter(obj2, "<this>");
                final Function1 function1 = (Function1) this.target;
                // target may be null and is then skipped, but callback is always invoked
                // afterwards and must not be null.
                if (function1 != null) {
                    function1.invoke(obj2);
                }
                ((Function1) this.callback).invoke(obj2);
                return Unit.INSTANCE;
        }
    }
}
