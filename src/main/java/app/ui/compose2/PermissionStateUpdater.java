/*
 * Zero-argument action with two behaviours fixed by the constructor that built it. Kind 0 asks to
 * confirm deleting a result image pair, or reports exit with false, depending on the owner's save
 * state. Kind 1 reads the current gallery permission and maps it to a picker access level. Only
 * when that level changes does it show a denial sheet, or hide the sheet and reload images for the
 * new level. The fields are shared between kinds and hold different things in each.
 */
package app.ui.compose2;

import archive.detail.ThunkAction;

import bottomsheet.ScreenNavigator;

import app.state3.MutableState;

import app.palette.ui.ImageSource;

import app.cyraro.gallery.CyraroGalleryViewModel;
import app.cyraro.gallery.PaletteEnhancementRemoteDataSource;
import app.cyraro.gallery.PickerState;

import app.gallery.PermissionResult;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionStateUpdater implements Function0 {
    public final int kind;

    public final ScreenNavigator callbacks;
    /**
     * In kind 0 this is the sheet's confirmation state; in kind 1 it is a Boolean flag that makes
     * invoke do nothing while it is true.
     */
    public final MutableState permissionState;

    public final Object path;
    public final Object status;
    public final Object requestState;
    public final Object owner;

    public PermissionStateUpdater(ApiErrorCode apiErrorCode, String imagePath, String finalImagePath, ScreenNavigator navigator, Function1 onResult, MutableState confirmationState) {
        this.kind = 0;
        this.owner = apiErrorCode;
        this.path = imagePath;
        this.status = finalImagePath;
        this.callbacks = navigator;
        this.requestState = onResult;
        this.permissionState = confirmationState;
    }

    @Override
    public final Object invoke() {
        PickerState newPickerState;
        if (this.kind != 0) {
            // While a request is in progress the permission is not read again, so nothing changes
            // until the flag clears.
            if (((Boolean) this.permissionState.getValue()).booleanValue()) {
                return Unit.INSTANCE;
            }
            PaletteEnhancementRemoteDataSource cyraroPermission = (PaletteEnhancementRemoteDataSource) ((ThunkAction) this.owner).invoke();
            // Map the permission result to the gallery access level
            int ordinal = cyraroPermission.ordinal();
            // Ordinal 0 maps to FULL, 1 to PARTIAL, and 2 and 3 to NONE; any other ordinal throws
            // NoWhenBranchMatchedException.
            if (ordinal == 0) {
                newPickerState = PickerState.FULL;
            } else if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    newPickerState = PickerState.NONE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            } else {
                newPickerState = PickerState.PARTIAL;
            }
            MutableState accessState = (MutableState) this.status;
            // Work runs only on a change: if the level matches the stored one, no sheet is shown
            // or hidden and no fetch runs.
            if (((PickerState) accessState.getValue()) != newPickerState) {
                accessState.setValue(newPickerState);
                if (newPickerState == PickerState.NONE) {
                    // The denial result records whether it is permanent: DENIED_PERMANENTLY gives
                    // PermissionDenied(true), and the other source that maps to NONE gives false.
                    boolean deniedPermanently = cyraroPermission == PaletteEnhancementRemoteDataSource.DENIED_PERMANENTLY;
                    ((MutableState) this.requestState).setValue(new PermissionResult.PermissionDenied(deniedPermanently));
                    this.callbacks.show();
                } else {
                    // For example, going from PARTIAL to FULL hides the sheet and loads images
                    // with full access, and going from NONE to PARTIAL hides it and loads the
                    // partial set.
                    this.callbacks.hide();
                    if (((PickerState) accessState.getValue()) == PickerState.FULL) {
                        ((CyraroGalleryViewModel) this.path).fetchImagesFullAccess();
                    } else {
                        ((CyraroGalleryViewModel) this.path).fetchImagesPartialAccess();
                    }
                }
            }
            return Unit.INSTANCE;
        }
        // In kind 0, a true save state stores a DeleteConfirmation for the image path and final
        // path tagged as Gallery, then shows the sheet. False skips the confirmation and calls the
        // result callback with false.
        if (((Boolean) ((ApiErrorCode) this.owner).saveStateFlow.state.getValue()).booleanValue()) {
            ImageSource source = ImageSource.Gallery;
            String imagePath = (String) this.path;
            String finalImagePath = (String) this.status;
            ConfirmationState.DeleteConfirmation deleteConfirmation = new ConfirmationState.DeleteConfirmation(imagePath, finalImagePath, source);
            this.permissionState.setValue(deleteConfirmation);
            this.callbacks.show();
            return Unit.INSTANCE;
        }
        ((Function1) this.requestState).invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public PermissionStateUpdater(ThunkAction permissionProvider, ScreenNavigator navigator, CyraroGalleryViewModel cyraroGalleryViewModel, MutableState requestInProgress, MutableState accessState, MutableState resultState) {
        this.kind = 1;
        this.owner = permissionProvider;
        this.callbacks = navigator;
        this.path = cyraroGalleryViewModel;
        this.permissionState = requestInProgress;
        this.status = accessState;
        this.requestState = resultState;
    }
}
