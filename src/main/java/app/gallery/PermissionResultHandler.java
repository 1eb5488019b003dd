/*
 * Handles the result of a media permission request. The result map is not read; the current status
 * comes from the provider instead. It clears askedFlag and logs each requested permission with the
 * current time. It then sets the access state and either fetches images at full or partial access,
 * or stores a denial result and shows the navigator. Unlike PermissionCheckAction, it always
 * writes the state and acts, even when the level has not changed.
 */
package app.gallery;

import android.os.Build;

import java.util.Map;

import app.logging.EventLogger;
import app.ui.download.PermissionThunk;
import bottomsheet.ScreenNavigator;

public final class PermissionResultHandler implements nb.l_2 {
    public final EventLogger logger;
    public final String permission;
    public final PermissionThunk statusProvider;
    public final PaletteGalleryViewModel mediaCallbacks;
    public final ScreenNavigator navigator;
    public final y3.p0_2 askedFlag;
    public final y3.p0_2 accessState;
    public final y3.p0_2 rationaleState;

    public PermissionResultHandler(EventLogger logger, String permission, PermissionThunk statusProvider, PaletteGalleryViewModel mediaCallbacks, ScreenNavigator navigator, y3.p0_2 askedFlag, y3.p0_2 accessState, y3.p0_2 rationaleState) {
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
        ob.l_2.f((Map) input, "it");
        Boolean falseValue = Boolean.FALSE;
        // Clearing askedFlag first lets PermissionCheckAction do its check again the next time it
        // runs, since it returns early while the flag is true.
        askedFlag.setValue(falseValue);
        int sdkInt = Build.VERSION.SDK_INT;
        boolean trueValue = true;
        // On API 33 and below only the given permission is logged; from 34 two entries are logged,
        // each with its own timestamp.
        int useSelected = sdkInt >= 34 ? 1 : 0;
        EventLogger log = logger;
        // From API 34 the partial media permission is requested as well.
        if (useSelected != 0) {
            log.recordRequest(System.currentTimeMillis(), "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        }
        log.recordRequest(System.currentTimeMillis(), permission);
        PermissionStatus status = (PermissionStatus) statusProvider.invoke();
        int ordinal = status.ordinal();
        PaletteGalleryViewModel gallery = mediaCallbacks;
        y3.p0_2 access = accessState;
        // Uses the same ordinal mapping as PermissionCheckAction: 0 is full, 1 is partial, 2 or 3
        // is denied, and anything else throws.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2 && ordinal != 3) {
                    throw new Fb.u_2();
                }
                access.setValue(MediaAccess.NONE);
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
        return Za.z_2.a;
    }
}
