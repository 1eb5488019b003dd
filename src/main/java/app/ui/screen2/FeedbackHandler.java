package app.ui.screen2;

import android.content.Context;

import app.ui.actions.PairedLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import bottomsheet.ViraBottomSheetState;

import app.ui3.HelperFunctionKt;

import androidx.compose.material.SnackbarHostState;

/**
 * Handles the outcome of a permission request. If it is granted, the current image path is passed
 * on. If it is denied, the response depends on the flag in the denied status.
 */
public final class FeedbackHandler implements Function1 {
    public final PairedLambda onImageSelected;
    public final PaletteStylizationViewModel viewModel;
    public final ViraBottomSheetState analytics;
    public final SnackbarHostState messenger;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final Context context;

    public FeedbackHandler(PairedLambda pairedLambda, PaletteStylizationViewModel paletteStylizationViewModel, ViraBottomSheetState screenNavigator, SnackbarHostState messageHost, kotlinx.coroutines.CoroutineScope coroutineScope, Context context) {
        this.onImageSelected = pairedLambda;
        this.viewModel = paletteStylizationViewModel;
        this.analytics = screenNavigator;
        this.messenger = messageHost;
        this.scope = coroutineScope;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String currentImagePath;
        com.google.accompanist.permissions.PermissionStatus permissionStatus = (com.google.accompanist.permissions.PermissionStatus) obj;
        Intrinsics.checkNotNullParameter(permissionStatus, "it");
        if (com.google.accompanist.permissions.PermissionsUtilKt.isGranted(permissionStatus)) {
            currentImagePath = this.viewModel.getCurrentImagePath();
            if (currentImagePath == null) {
                // With no current image, an empty path is passed on instead of null.
                currentImagePath = "";
            }
            this.onImageSelected.invoke(currentImagePath);
        } else {
            // Any status that fails the check above is cast to the denied subtype, so a new status
            // type here would throw a ClassCastException.
            boolean z = ((com.google.accompanist.permissions.PermissionStatus.Denied) permissionStatus).getShouldShowRationale();
            if (z) {
                this.viewModel.setToolbarState(StylizationEffect.FileAccessPermissionDenied.INSTANCE);
                this.analytics.dismiss();
            } else if (!z) {
                String string = this.context.getString(2131689816);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                HelperFunctionKt.showShortMessage(this.messenger, this.scope, string);
            }
        }
        return Unit.INSTANCE;
    }
}
