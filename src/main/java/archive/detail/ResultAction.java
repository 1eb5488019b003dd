package archive.detail;

import app.analytics.EventHandler;
import android.content.Context;

import app.ui.actions.CallbackLambda;
import app.request.params.ParamSpec;

import bottomsheet.ViraBottomSheetState;
import imageactions.DeleteImage;
import imageactions.ImageAction;
import imageactions.SaveImage;

import images.DeleteImageCoroutine;
import images.ImageGalleryViewModel;
import images.SaveImageCoroutine;

import androidx.compose.material.SnackbarHostState;

public final class ResultAction implements kotlin.jvm.functions.Function0 {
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
                kotlinx.coroutines.CoroutineScope base = (kotlinx.coroutines.CoroutineScope) this.second;
                SnackbarHostState snackbarHost = (SnackbarHostState) this.third;
                Context appCtx = (Context) this.fourth;

                // Passes true to the consumer, then shows an error snackbar in the given scope.
                java.lang.Boolean delayed = true;
                invokeLambda.invoke(delayed);
                ShowErrorSnackbarCoroutine snackbar = new ShowErrorSnackbarCoroutine(snackbarHost, appCtx, null);
                kotlinx.coroutines.BuildersKt.launch$default(base, null, null, snackbar, 3, null);
                return kotlin.Unit.INSTANCE;
            default:
                ImageAction imageAction = (ImageAction) this.first;
                ImageGalleryViewModel vm = (ImageGalleryViewModel) this.second;

                boolean isSave = (imageAction instanceof SaveImage);
                boolean isDelete = (imageAction instanceof DeleteImage);
                if (isSave) {
                    SaveImage saveImage = (SaveImage) imageAction;
                    String nodeId = saveImage.getId();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(nodeId, "id");
                    // While a save is running, further saves are ignored; the completion callback
                    // is expected to clear isBusy.
                    if (!vm.isBusy) {
                        vm.isBusy = true;
                        kotlinx.coroutines.CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                        kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                        SaveImageCoroutine saveJob = new SaveImageCoroutine(vm, nodeId, null);
                        kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, kotlinx.coroutines.Dispatchers.getIO(), null, saveJob, 2, null).invokeOnCompletion(new CallbackLambda(1, vm));
                    }
                } else if (isDelete) {
                    DeleteImage deleteImage = (DeleteImage) imageAction;
                    EventHandler tracker = (EventHandler) this.third;
                    ParamSpec spec = new ParamSpec("cyraro_delete");
                    tracker.log(spec);
                    String fileId = deleteImage.id;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileId, "id");
                    kotlinx.coroutines.CoroutineScope coroutineScope = androidx.lifecycle.ViewModelKt.getViewModelScope(vm);
                    kotlinx.coroutines.CoroutineDispatcher dispatchers = kotlinx.coroutines.Dispatchers.getDefault();
                    DeleteImageCoroutine deleteJob = new DeleteImageCoroutine(vm, fileId, null);
                    // Deletes have no busy guard, so repeated taps can start several jobs.
                    kotlinx.coroutines.BuildersKt.launch$default(coroutineScope, kotlinx.coroutines.Dispatchers.getIO(), null, deleteJob, 2, null);
                }
                // The sheet is dismissed for every action type, including ones that are neither
                // save nor delete.
                ViraBottomSheetState navigator = (ViraBottomSheetState) this.fourth;
                navigator.hide();
                return kotlin.Unit.INSTANCE;
        }
    }
}
