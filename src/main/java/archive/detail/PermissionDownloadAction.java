package archive.detail;

import app.analytics.EventHandler;
import android.content.Context;

import app.actions.SnackbarHelper;
import app.request.params.ParamSpec;
import app.ui3.AndroidVersions;
import app.ui3.HelperFunctionKt;

import app.talravio.detail.TalravioDetailsViewModel;
import talravio.PermissionState;

import bottomsheet.ViraBottomSheetState;
import app.gallery.GalleryActionLambda;

import launcher.PermissionRequester;

import permissions.PermissionUtils;

import records.ArchiveItem;

import uploads.PendingUpload;

import androidx.compose.material.SnackbarHostState;

import androidx.compose.runtime.MutableState;

/**
 * Kind 0 (archive item) and kind 1 (pending upload) each save a file, asking for write permission
 * first where the platform needs it. The constructor that is used sets the kind and decides how
 * holder and subject are cast.
 */
public final class PermissionDownloadAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final EventHandler analytics;
    public final Object holder;
    public final Object subject;
    public final Context context;
    public final ViraBottomSheetState navigator;
    public final PermissionRequester permissionRequester;
    public final SnackbarHostState snackbarHost;
    public final kotlinx.coroutines.CoroutineScope coroutineScope;

    public PermissionDownloadAction(EventHandler analytics, TalravioDetailsViewModel viewModel, PendingUpload upload, Context context, ViraBottomSheetState navigator, PermissionRequester permissionRequester, SnackbarHostState snackbarHost, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 1;
        this.analytics = analytics;
        this.holder = viewModel;
        this.subject = upload;
        this.context = context;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.snackbarHost = snackbarHost;
        this.coroutineScope = coroutineScope;
    }

    public PermissionDownloadAction(MutableState holder, EventHandler analytics, Context context, ArchiveDetailViewModel viewModel, ViraBottomSheetState navigator, PermissionRequester permissionRequester, SnackbarHostState snackbarHost, kotlinx.coroutines.CoroutineScope coroutineScope) {
        this.kind = 0;
        this.holder = holder;
        this.analytics = analytics;
        this.context = context;
        this.subject = viewModel;
        this.navigator = navigator;
        this.permissionRequester = permissionRequester;
        this.snackbarHost = snackbarHost;
        this.coroutineScope = coroutineScope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ArchiveItem item = (ArchiveItem) ((MutableState) this.holder).getValue();
                kotlin.Unit result;
                // With no selected item nothing is logged or saved.
                if (item == null) {
                    result = kotlin.Unit.INSTANCE;
                } else {
                    result = kotlin.Unit.INSTANCE;
                    ParamSpec event = new ParamSpec("quanomex_download");


                    this.analytics.log(event);
                    boolean legacyStorage = AndroidVersions.needsWritePermission();
                    ArchiveDetailViewModel arcDetailViewModel = (ArchiveDetailViewModel) this.subject;
                    ViraBottomSheetState screenNav = this.navigator;
                    Context context = this.context;
                    // Saving goes ahead straight away when no write permission is needed or it is
                    // already granted.
                    if (!legacyStorage || PermissionUtils.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        String path = item.filePath;
                        // These calls fail when filePath or fileName is null, before anything is
                        // saved.
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "filePath");
                        String name = item.fileName;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "fileName");
                        boolean success = arcDetailViewModel.downloader.save(path, name)
                                .withCallback(new GalleryActionLambda(1, arcDetailViewModel))
                                .run();


                        // The sheet is dismissed whether or not the save succeeded; only the
                        // snackbar depends on success.
                        screenNav.hide();
                        if (success) {
                            String msg = context.getString(2131690001);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
                            kotlinx.coroutines.CoroutineScope coroutineContext = this.coroutineScope;
                            HelperFunctionKt.showSnackbar(this.snackbarHost, coroutineContext, msg);
                        }
                    } else {
                        // When the user has already denied the permission, the code moves to the
                        // denied UI state and closes the sheet instead of asking again.
                        boolean denied = arcDetailViewModel.preferences.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false);
                        PermissionRequester permissionRequesterV2 = this.permissionRequester;
                        if (denied) {
                            ArchiveDetailState.DeniedState value = ArchiveDetailState.DeniedState.INSTANCE;
                            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                            arcDetailViewModel.uiState.setValue(value);
                            screenNav.hide();
                        } else {
                            permissionRequesterV2.request("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                    }
                }
                return result;
            }
            default: {
                ParamSpec event = new ParamSpec("talravio_download_item");

                this.analytics.log(event);
                boolean legacyStorage = AndroidVersions.needsWritePermission();
                TalravioDetailsViewModel detailsViewModel = (TalravioDetailsViewModel) this.holder;

                kotlinx.coroutines.CoroutineScope coroutineContext = this.coroutineScope;
                PendingUpload pendingUpload = (PendingUpload) this.subject;
                Context context = this.context;
                SnackbarHostState snackbarHostState = this.snackbarHost;
                // On versions that need no write permission the file is saved without any check;
                // this mirrors kind 0.
                if (!legacyStorage) {
                    if (!detailsViewModel.saveFile(pendingUpload.filePath, pendingUpload.fileName)) {
                        return kotlin.Unit.INSTANCE;
                    }
                    SnackbarHelper.showString(context, 2131690001, "getString(...)", snackbarHostState, coroutineContext);
                    return kotlin.Unit.INSTANCE;
                } else if (!PermissionUtils.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (detailsViewModel.preferences.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false)) {
                        PermissionState.PermissionDenied value = PermissionState.PermissionDenied.INSTANCE;
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                        detailsViewModel.uiState.setValue(value);
                        this.navigator.hide();
                    } else {
                        PermissionRequester permissionRequesterV2 = this.permissionRequester;
                        permissionRequesterV2.request("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    return kotlin.Unit.INSTANCE;
                } else if (!detailsViewModel.saveFile(pendingUpload.filePath, pendingUpload.fileName)) {
                    return kotlin.Unit.INSTANCE;
                } else {
                    SnackbarHelper.showString(context, 2131690001, "getString(...)", snackbarHostState, coroutineContext);
                    return kotlin.Unit.INSTANCE;
                }
            }
        }
    }
}
