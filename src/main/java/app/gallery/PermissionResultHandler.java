package app.gallery;

import android.os.Build;

import java.util.Map;

import app.logging.EventLogger;
import app.ui.download.PermissionThunk;
import bottomsheet.ViraBottomSheetState;

/**
 * Handles the result map of a permission request; the map's contents are not read, the current
 * status is queried instead.
 */
public final class PermissionResultHandler implements kotlin.jvm.functions.Function1 {
    public final EventLogger logger;
    public final String permission;
    public final PermissionThunk statusProvider;
    public final PaletteGalleryViewModel mediaCallbacks;
    public final ViraBottomSheetState navigator;
    public final androidx.compose.runtime.MutableState askedFlag;
    public final androidx.compose.runtime.MutableState accessState;
    public final androidx.compose.runtime.MutableState rationaleState;

    public PermissionResultHandler(EventLogger logger, String permission, PermissionThunk statusProvider, PaletteGalleryViewModel mediaCallbacks, ViraBottomSheetState navigator, androidx.compose.runtime.MutableState askedFlag, androidx.compose.runtime.MutableState accessState, androidx.compose.runtime.MutableState rationaleState) {
        this.logger = logger;
        this.permission = permission;
        this.statusProvider = statusProvider;
        this.mediaCallbacks = mediaCallbacks;
        this.navigator = navigator;
        this.askedFlag = askedFlag;
        this.accessState = accessState;
        this.rationaleState = rationaleState;
    }

    @Override
    public final Object invoke(Object input) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Map) input, "it");
        Boolean falseValue = Boolean.FALSE;
        // Clears the asked flag first so a later status check is no longer skipped.
        askedFlag.setValue(falseValue);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean trueValue = true;
        // 1 on API 34 and above, otherwise 0.
        int useSelected = sdkInt >= 34 ? 1 : 0;
        EventLogger log = logger;
        // From API 34 the partial media permission is requested as well.
        if (useSelected != 0) {
            log.recordRequest(System.currentTimeMillis(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        // The main permission is logged on every result, after the partial one when that applies.
        log.recordRequest(System.currentTimeMillis(), permission);
        PermissionStatus status = (PermissionStatus) statusProvider.invoke();
        int ordinal = status.ordinal();
        PaletteGalleryViewModel gallery = mediaCallbacks;
        androidx.compose.runtime.MutableState access = accessState;
        // Ordinal 0 is full access, 1 partial, 2 and 3 both denial; any other ordinal throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                access.setValue(MediaAccess.NONE);
                // Only the permanent denial status marks the rationale as permanent; the other
                // denial status shows a retryable one.
                boolean permanent = status != PermissionStatus.DENIED_PERMANENTLY ? false : trueValue;
                PermissionResult.PermissionDenied denied = new PermissionResult.PermissionDenied(permanent);
                rationaleState.setValue(denied);
                navigator.show();
            } else {
                access.setValue(MediaAccess.PARTIAL);
                gallery.fetchImagesPartialAccess();
            }
        } else {
            access.setValue(MediaAccess.FULL);
            gallery.fetchImagesFullAccess();
        }
        return kotlin.Unit.INSTANCE;
    }
}
