/*
 * Handles the result of a permission request. It clears the in-progress flag, records request
 * timestamps in the permission cache, then asks statusProvider for the current PermissionStatus
 * and updates the picker state to match. Full or partial access sets the picker state and triggers
 * the matching image fetch on the view model. A denial sets the state to NONE, stores a
 * PermissionDenied result and calls c() on the sheet controller. The map passed in is only
 * null-checked; the decision comes from statusProvider, not from its entries.
 */
package app.cyraro.gallery;

import android.os.Build;

import androidx.compose.runtime.MutableState;

import app.gallery.PermissionResult;
import app.permission.PermissionCache;
import archive.detail.ThunkAction;
import bottomsheet.b0_2;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class PermissionStateHandler implements Function1 {
    public final PermissionCache logger;
    public final String permission;
    public final ThunkAction statusProvider;
    public final CyraroGalleryViewModel listener;
    public final b0_2 controller;
    public final MutableState requestingFlag;
    public final MutableState accessState;
    public final MutableState resultState;

    public PermissionStateHandler(PermissionCache permissionCache, String str, ThunkAction permissionStatusFactory, CyraroGalleryViewModel cyraroGalleryViewModel, b0_2 sheetNavigator, MutableState isRequestingPermission, MutableState pickerStateHolder, MutableState permissionResultHolder) {
        this.logger = permissionCache;
        this.permission = str;
        this.statusProvider = permissionStatusFactory;
        this.listener = cyraroGalleryViewModel;
        this.controller = sheetNavigator;
        this.requestingFlag = isRequestingPermission;
        this.accessState = pickerStateHolder;
        this.resultState = permissionResultHolder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Map map = (Map) obj;
        Intrinsics.checkNotNullParameter(map, "it");
        this.requestingFlag.setValue(Boolean.FALSE);
        PermissionCache permissionCache = this.logger;
        // On API 34 and above, a timestamp is also saved under the user-selected visual media
        // permission name, ahead of the one for the requested permission. Each save takes its own
        // System.currentTimeMillis() reading.
        if (Build.VERSION.SDK_INT >= 34) {
            permissionCache.saveTimestamp(System.currentTimeMillis(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        permissionCache.saveTimestamp(System.currentTimeMillis(), this.permission);
        PermissionStatus permissionStatus = (PermissionStatus) this.statusProvider.invoke();
        int ordinal = permissionStatus.ordinal();
        CyraroGalleryViewModel cyraroGalleryViewModel = this.listener;
        MutableState pickerStateHolder = this.accessState;
        // Ordinal 0 leads to FULL and ordinal 1 to PARTIAL. Ordinals 2 and 3 both lead to NONE,
        // and any other ordinal throws NoWhenBranchMatchedException.
        if (ordinal != 0) {
            if (ordinal == 1) {
                pickerStateHolder.setValue(PickerState.PARTIAL);
                cyraroGalleryViewModel.fetchImagesPartialAccess();
            } else {
                if (ordinal != 2 && ordinal != 3) {
                    throw new NoWhenBranchMatchedException();
                }
                pickerStateHolder.setValue(PickerState.NONE);
                // Only DENIED_PERMANENTLY gives true; the other ordinal reaching this branch
                // produces PermissionDenied(false).
                boolean z = permissionStatus == PermissionStatus.DENIED_PERMANENTLY;
                PermissionResult.PermissionDenied denied = new PermissionResult.PermissionDenied(z);
                this.resultState.setValue(denied);
                this.controller.c();
            }
        } else {
            pickerStateHolder.setValue(PickerState.FULL);
            cyraroGalleryViewModel.fetchImagesFullAccess();
        }
        return Unit.INSTANCE;
    }
}
