/*
 * Starts a permission request from a bottom sheet: when invoked, it marks the request as in
 * progress, hides the sheet and launches the activity-result launcher with the stored permission
 * array.
 */
package app.cyraro.gallery;

import androidx.compose.runtime.MutableState;

import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OnDismissAction implements Function0 {
    public final ViraBottomSheetState controller;
    public final androidx.activity.compose.ManagedActivityResultLauncher launcher;
    public final String[] permissions;
    public final MutableState requestingFlag;

    public OnDismissAction(ViraBottomSheetState sheetNavigator, androidx.activity.compose.ManagedActivityResultLauncher activityLauncher, String[] permissions, MutableState isRequestingPermission) {
        this.controller = sheetNavigator;
        this.launcher = activityLauncher;
        this.permissions = permissions;
        this.requestingFlag = isRequestingPermission;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The flag is set first, so the in-progress state is already true before the sheet is
        // hidden and the launcher is asked to start the request.
        this.requestingFlag.setValue(Boolean.TRUE);
        this.controller.hide();
        this.launcher.launch(this.permissions);
        return Unit.INSTANCE;
    }
}
