/*
 * Callback for a permission request result that routes the outcome three ways. A granted status
 * runs the wrapped gallery action, and a denial that calls for a rationale opens the
 * file-access-denied sheet. Any other denial only shows a short snackbar message.
 */
package app.ui.compose2;

import kotlin.Unit;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import app.state3.MutableState;

import bottomsheet.ScreenNavigator;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.material3.SnackbarHostState;

import app.ui3.HelperFunctionKt;

import permissions.PermissionStatus;
import permissions.PermissionsUtilKt;

import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final GalleryPickAction action;

    public final ScreenNavigator contextHolder;

    public final SnackbarHostState resultHandler;

    public final CoroutineScope message;

    public final Context context;

    public final MutableState galleryState;

    public PermissionResultHandler(GalleryPickAction galleryPickAction, ScreenNavigator contextHolder, SnackbarHostState resultHandler, CoroutineScope message, Context context, MutableState galleryState) {
        this.action = galleryPickAction;
        this.contextHolder = contextHolder;
        this.resultHandler = resultHandler;
        this.message = message;
        this.context = context;
        this.galleryState = galleryState;
    }

    @Override
    public final Object invoke(Object statusArg) {
        PermissionStatus permissionStatus = (PermissionStatus) statusArg;
        Intrinsics.checkNotNullParameter(permissionStatus, "it");
        if (PermissionsUtilKt.isGranted(permissionStatus)) {
            this.action.invoke();
        } else if (((PermissionStatus.Denied) permissionStatus).shouldShowRationale) {
            // The sheet content is set before show, so the sheet opens with the denial state
            // rather than whatever it held before.
            this.galleryState.setValue(ConfirmationState.FileAccessPermissionDenied.INSTANCE);
            this.contextHolder.show();
        } else {
            String permissionsNotGrantedMessage = this.context.getString(2131689816);
            Intrinsics.checkNotNullExpressionValue(permissionsNotGrantedMessage, "getString(...)");
            // The field named message is the coroutine scope that posts the text into the snackbar
            // host.
            HelperFunctionKt.showShortMessage(this.resultHandler, this.message, permissionsNotGrantedMessage);
        }
        return Unit.INSTANCE;
    }
}
