/*
 * A no-argument handler with two variants. Kind 0 passes true to a ConsumerAction and starts a
 * coroutine that shows an error snackbar. Any other kind carries out an image save or delete for
 * the gallery view model and then dismisses the navigator. The four stored objects are cast per
 * kind, so callers must supply them in the order each branch expects.
 */
package archive.detail;

import analytics.EventHandler;

import android.content.Context;

import app.ui.actions.CallbackLambda;
import app.request.params.ParamSpec;

import bottomsheet.ScreenNavigator;

import imageactions.DeleteImage;
import imageactions.ImageAction;
import imageactions.SaveImage;

import images.DeleteImageCoroutine;
import images.ImageGalleryViewModel;
import images.SaveImageCoroutine;

import w3.A2_2;

public final class ResultAction implements nb.a_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ResultAction(Object first, Object second, Object third, Object fourth, int type) {
        this.kind = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {
            case 0:
                ConsumerAction invokeLambda = (ConsumerAction) this.first;
                Kb.c_2 base = (Kb.c_2) this.second;
                A2_2 snackbarHost = (A2_2) this.third;
                Context appCtx = (Context) this.fourth;

                java.lang.Boolean delayed = true;
                // The consumer is invoked with true before the snackbar coroutine is handed to
                // Fb.e_2.c, so its state change comes first.
                invokeLambda.invoke(delayed);
                ShowErrorSnackbarCoroutine snackbar = new ShowErrorSnackbarCoroutine(snackbarHost, appCtx, null);
                Fb.e_2.c(base, null, null, snackbar, 3);
                return Za.z_2.a;
            default:
                ImageAction imageAction = (ImageAction) this.first;
                ImageGalleryViewModel vm = (ImageGalleryViewModel) this.second;

                boolean isSave = (imageAction instanceof SaveImage);
                boolean isDelete = (imageAction instanceof DeleteImage);
                if (isSave) {
                    SaveImage saveImage = (SaveImage) imageAction;
                    String nodeId = saveImage.getId();
                    ob.l_2.f(nodeId, "id");
                    // isBusy is set before the job starts, so a second save request while the flag
                    // is true does nothing except dismiss the navigator.
                    if (!vm.isBusy) {
                        vm.isBusy = true;
                        C5.a_2 coroutineScope = androidx.lifecycle.S_2.a(vm);
                        Mb.c_2 dispatchers = Fb.X_2.a;
                        SaveImageCoroutine saveJob = new SaveImageCoroutine(vm, nodeId, null);
                        // The save job goes to Fb.e_2.c with Mb.b_2.c, and a CallbackLambda bound
                        // to the view model is passed to P0 on what that call returns.
                        Fb.e_2.c(coroutineScope, Mb.b_2.c, null, saveJob, 2).P0(new CallbackLambda(1, vm));
                    }
                } else if (isDelete) {
                    // Deletes have no busy check, and they log a cyraro_delete event before their
                    // job starts.
                    DeleteImage deleteImage = (DeleteImage) imageAction;
                    EventHandler tracker = (EventHandler) this.third;
                    ParamSpec spec = new ParamSpec("cyraro_delete");
                    tracker.log(spec);
                    String fileId = deleteImage.id;
                    ob.l_2.f(fileId, "id");
                    C5.a_2 coroutineScope = androidx.lifecycle.S_2.a(vm);
                    Mb.c_2 dispatchers = Fb.X_2.a;
                    DeleteImageCoroutine deleteJob = new DeleteImageCoroutine(vm, fileId, null);
                    Fb.e_2.c(coroutineScope, Mb.b_2.c, null, deleteJob, 2);
                }
                // Any other ImageAction does nothing, but the navigator is still dismissed, just
                // as it is after a skipped busy save.
                ScreenNavigator navigator = (ScreenNavigator) this.fourth;
                navigator.dismiss();
                return Za.z_2.a;
        }
    }
}
