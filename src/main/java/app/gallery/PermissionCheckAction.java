/*
 * Checks the media permission again and updates screen state only when the result differs from
 * what is stored. While askedFlag is true it does nothing. Otherwise it maps the provider's status
 * to full, partial or no access. On a change it stores the new level and either shows the
 * navigator with a denial result, or hides it and has the gallery view model fetch images for that
 * level. It follows the mapping in PermissionResultHandler but skips all work when the level is
 * unchanged.
 */
package app.gallery;

import app.ui.download.PermissionThunk;
import bottomsheet.ScreenNavigator;

public final class PermissionCheckAction implements nb.a_2 {
    public final PermissionThunk permissionProvider;
    public final ScreenNavigator navigator;
    public final PaletteGalleryViewModel mediaCallbacks;
    public final y3.p0_2 askedFlag;
    public final y3.p0_2 accessState;
    public final y3.p0_2 rationaleState;

    public PermissionCheckAction(PermissionThunk permissionProvider, ScreenNavigator navigator, PaletteGalleryViewModel mediaCallbacks, y3.p0_2 askedFlag, y3.p0_2 accessState, y3.p0_2 rationaleState) {
        this.permissionProvider = permissionProvider;
        this.navigator = navigator;
        this.mediaCallbacks = mediaCallbacks;
        this.askedFlag = askedFlag;
        this.accessState = accessState;
        this.rationaleState = rationaleState;
    }

    @Override
    public final Object invoke() {
        Za.z_2 result;
        if ((Boolean) askedFlag.getValue()) {
            result = Za.z_2.a;
        } else {
            PermissionStatus status = (PermissionStatus) permissionProvider.invoke();
            int ordinal = status.ordinal();
            boolean trueValue = true;
            MediaAccess access;
            // Ordinal 0 maps to FULL, 1 to PARTIAL, and 2 and 3 to NONE; any other ordinal throws
            // Fb.u_2.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2 && ordinal != 3) {
                        throw new Fb.u_2();
                    }
                    access = MediaAccess.NONE;
                } else {
                    access = MediaAccess.PARTIAL;
                }
            } else {
                access = MediaAccess.FULL;
            }
            y3.p0_2 accessState = this.accessState;
            // Only reacts when the access level has changed.
            if ((MediaAccess) accessState.getValue() != access) {
                accessState.setValue(access);
                MediaAccess none = MediaAccess.NONE;
                ScreenNavigator navigator = this.navigator;
                if (access == none) {
                    // The denial is marked permanent only when the status is DENIED_PERMANENTLY;
                    // any other status that reaches this point gives a denial that is not
                    // permanent.
                    boolean permanent = status != PermissionStatus.DENIED_PERMANENTLY ? false : trueValue;
                    PermissionResult.PermissionDenied denied = new PermissionResult.PermissionDenied(permanent);
                    rationaleState.setValue(denied);
                    navigator.show();
                } else {
                    navigator.hide();
                    // Access is read back from the state just written, so FULL fetches with full
                    // access and PARTIAL fetches with partial access.
                    MediaAccess value = (MediaAccess) accessState.getValue();
                    MediaAccess full = MediaAccess.FULL;
                    PaletteGalleryViewModel gallery = mediaCallbacks;
                    if (value == full) {
                        gallery.fetchImagesFullAccess();
                    } else {
                        gallery.fetchImagesPartialAccess();
                    }
                }
            }
            result = Za.z_2.a;
        }
        return result;
    }
}
