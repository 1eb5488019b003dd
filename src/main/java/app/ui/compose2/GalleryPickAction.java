/*
 * Zero-argument action with two behaviours chosen by kind. Kind 0 saves the image at path through
 * the owner's repository, then notifies its save listener and shows a short snackbar. Any other
 * kind opens a delete confirmation sheet or exits, depending on the owner's save state. The
 * loosely typed fields are cast per kind, so callers must pass objects that fit the kind they
 * choose.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.files.SaveResult;

import app.ui.actions.ModelLambda;

import app.palette.ui.ImageSource;

import app.state3.MutableState;

import bottomsheet.ScreenNavigator;

import result.PaletteStylizationResultViewModel;
import stylization.ResultExitAction;
import result.ResultSheet;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarHostState;

import app.ui3.HelperFunctionKt;

import kotlin.jvm.functions.Function0;

import java.io.File;
import java.util.List;

public final class GalleryPickAction implements Function0 {
    public final int kind;
    public final androidx.lifecycle.ViewModel owner;
    public final Object path;
    public final Object callback;
    public final Object pickerState;
    /**
     * Kind 0 uses this as the Context for the success message; other kinds use it as the
     * MutableState that receives the confirmation.
     */
    public final Object context;

    public GalleryPickAction(androidx.lifecycle.ViewModel owner, Object path, Object callback, Object pickerState, Object context, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.path = path;
        this.callback = callback;
        this.pickerState = pickerState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        switch (this.kind) {
            case 0: {
                final ApiErrorCode apiErrorCode = (ApiErrorCode) this.owner;
                String filePath = (String) this.path;

                Intrinsics.checkNotNullParameter(filePath, "filePath");
                File file = new File(filePath);
                // The save name is the file name without its extension, so "/data/img/photo.jpg"
                // gives "photo".
                String name = FilesKt.getNameWithoutExtension(file);

                // Failures go to a ModelLambda bound to the owner. Success is tested twice, first
                // to notify the listener and then to show the message.
                SaveResult saveResult = apiErrorCode.imageRepository.saveImage(filePath, name).onFailure(new ModelLambda(2, apiErrorCode));
                if (saveResult.isSuccess()) {
                    apiErrorCode.saveListener.onSaved();
                }
                if (saveResult.isSuccess()) {
                    String message = ((Context) this.context).getString(2131690017);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    // In this branch pickerState holds the coroutine scope and callback holds the
                    // snackbar host.
                    CoroutineScope scope = (CoroutineScope) this.pickerState;
                    HelperFunctionKt.showShortMessage((SnackbarHostState) this.callback, scope, message);
                }
                unit = Unit.INSTANCE;
                return unit;
            }
            default: {
                // When the save state is true, the result is held for confirmation before leaving:
                // the sheet state gets a DeleteConfirmation for the source paths tagged as
                // Gallery, and the navigator is shown. Otherwise the exit action runs with false.
                if (((Boolean) ((PaletteStylizationResultViewModel) this.owner).saveStateFlow.state.getValue()).booleanValue()) {
                    ImageSource source = ImageSource.Gallery;
                    List sourceImagePaths = (List) this.path;
                    ResultSheet.DeleteConfirmation deleteConfirmation = new ResultSheet.DeleteConfirmation(sourceImagePaths, source);
                    ((MutableState) this.context).setValue(deleteConfirmation);
                    ((ScreenNavigator) this.callback).show();
                    unit = Unit.INSTANCE;
                } else {
                    ((ResultExitAction) this.pickerState).invoke(Boolean.FALSE);
                    unit = Unit.INSTANCE;
                }
                return unit;
            }
        }
    }
}
