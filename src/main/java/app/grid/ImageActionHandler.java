/*
 * Acts as a Function1 callback with two behaviours fixed by which constructor was used. Kind 0
 * handles an ArchiveFile. While the Boolean state is true it only shows a short message chosen by
 * whether the UI state is a UiError, and otherwise it queues a new generation from the file's
 * fields. Kind 1 handles a PermissionStatus. Granted runs the FileDownloadAction, a permanent
 * denial puts FileAccessPermissionDenied into state and shows the navigator, and any other denial
 * shows a short message. The viewModel and permissionState fields hold different types per kind
 * and are cast only in the matching branch.
 */
package app.grid;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state.LaunchScope;
import app.state3.MutableState;
import app.messages.MessageHost;
import app.tracking.ArchiveFile;
import app.ui3.ChatUiState;
import app.ui3.UiError;
import app.ui3.HelperFunctionKt;
import result.FileDownloadAction;
import result.ResultSheet;
import bottomsheet.ScreenNavigator;
import app.permission.PermissionStatus;
import app.permission.PermissionStatusKt;

public final class ImageActionHandler implements Function1 {
    public final int kind;
    public final MessageHost snackbar;
    public final LaunchScope scope;
    public final Context context;
    public final MutableState state;
    /**
     * Holds a CyraroArchiveListViewModel for kind 0 and a FileDownloadAction for kind 1.
     */
    public final Object viewModel;
    /**
     * Holds the MutableState of ChatUiState for kind 0 and the ScreenNavigator for kind 1.
     */
    public final Object permissionState;

    public ImageActionHandler(LaunchScope launchScope, CyraroArchiveListViewModel cyraroArchiveListViewModel,
                              Context context, MessageHost messageHost, MutableState mutableState, MutableState mutableState2) {
        this.kind = 0;
        this.snackbar = messageHost;
        this.scope = launchScope;
        this.context = context;
        this.viewModel = cyraroArchiveListViewModel;
        this.state = mutableState;
        this.permissionState = mutableState2;
    }

    public ImageActionHandler(FileDownloadAction fileDownloadAction, ScreenNavigator screenNavigator,
                              MessageHost messageHost, LaunchScope launchScope, Context context,
                              MutableState mutableState) {
        this.kind = 1;
        this.viewModel = fileDownloadAction;
        this.permissionState = screenNavigator;
        this.snackbar = messageHost;
        this.scope = launchScope;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                ArchiveFile item = (ArchiveFile) p1;
                Intrinsics.checkNotNullParameter(item, "item");
                MutableState state = this.state;
                boolean booleanValue = (Boolean) state.getValue();
                MutableState permissionState = (MutableState) this.permissionState;
                Context context = this.context;
                LaunchScope launchScope = this.scope;
                MessageHost messageHost = this.snackbar;
                // True in this Boolean state blocks queueing entirely; the item is dropped after
                // the message.
                if (booleanValue) {
                    // The chosen string resource depends only on whether the current ChatUiState
                    // is a UiError instance. Any other state, including null, picks the second
                    // resource.
                    int i = ((ChatUiState) permissionState.getValue()) instanceof UiError ? 2131690064 : 2131690065;
                    String string = context.getString(i);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    HelperFunctionKt.showShortMessage(messageHost, launchScope, string);
                } else {
                    int i2 = CyraroArchiveListViewModel.DEFAULT_INDEX;
                    CyraroArchiveListViewModel cyraroArchiveListViewModel = (CyraroArchiveListViewModel) this.viewModel;
                    // The item's fields are passed in the order queueGeneration takes them, with
                    // null in the fifth position.
                    cyraroArchiveListViewModel.queueGeneration(item.style, item.prompt, item.negativePrompt, item.id, null, item.keywords);
                }
                return Unit.INSTANCE;
            default:
                PermissionStatus permissionStatus = (PermissionStatus) p1;
                Intrinsics.checkNotNullParameter(permissionStatus, "it");
                if (PermissionStatusKt.isGranted(permissionStatus)) {
                    ((FileDownloadAction) this.viewModel).invoke();
                } else {
                    // Any non-granted status is cast to PermissionStatus.Denied, so this relies on
                    // Denied being the only other status the callback can receive.
                    if (((PermissionStatus.Denied) permissionStatus).deniedPermanently) {
                        // The sheet content is set before show(), so the sheet opens already
                        // holding the permission-denied content.
                        this.state.setValue(ResultSheet.FileAccessPermissionDenied.instance);
                        ((ScreenNavigator) this.permissionState).show();
                    } else {
                        String string2 = this.context.getString(2131689816);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        HelperFunctionKt.showShortMessage(this.snackbar, this.scope, string2);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
