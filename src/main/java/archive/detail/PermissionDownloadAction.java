/*
 * A no-argument download handler in two variants that share one permission flow: kind 0 saves the
 * archive item held in a state holder, and kind 1 saves a pending upload through its details view
 * model. Each logs an analytics event, then saves directly when
 * AndroidVersions.needsWritePermission() is false or the write-storage permission is granted.
 * Otherwise a stored denied flag decides between two paths. Either the view model moves into its
 * denied state and the navigator closes, or the PermissionRequester is asked for the permission. A
 * success snackbar is shown only when the save reports true.
 */
package archive.detail;

import analytics.EventHandler;

import android.content.Context;

import app.actions.SnackbarHelper;
import app.request.params.ParamSpec;
import app.ui3.AndroidVersions;
import app.ui3.HelperFunctionKt;

import app.talravio.detail.TalravioDetailsViewModel;
import talravio.PermissionState;

import bottomsheet.ScreenNavigator;

import app.gallery.GalleryActionLambda;

import launcher.PermissionRequester;

import permissions.PermissionUtils;

import records.ArchiveItem;

import uploads.PendingUpload;

import w3.A2_2;

import app.state3.p0_2;

public final class PermissionDownloadAction implements nb.a_2 {
    public final int kind;
    public final EventHandler analytics;
    /**
     * For kind 0, holder is the item state and subject the archive view model. For kind 1, holder
     * is the details view model and subject the upload.
     */
    public final Object holder;
    public final Object subject;
    public final Context context;
    public final ScreenNavigator navigator;
    public final PermissionRequester permissionRequester;
    public final A2_2 snackbarHost;
    public final Kb.c_2 coroutineScope;

    public PermissionDownloadAction(EventHandler analytics, TalravioDetailsViewModel viewModel, PendingUpload upload, Context context, ScreenNavigator navigator, PermissionRequester permissionRequester, A2_2 snackbarHost, Kb.c_2 coroutineScope) {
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

    public PermissionDownloadAction(p0_2 holder, EventHandler analytics, Context context, ArchiveDetailViewModel viewModel, ScreenNavigator navigator, PermissionRequester permissionRequester, A2_2 snackbarHost, Kb.c_2 coroutineScope) {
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
                ArchiveItem item = (ArchiveItem) ((p0_2) this.holder).getValue();
                Za.z_2 result;
                // With no item the handler returns at once, before any analytics event is logged.
                if (item == null) {
                    result = Za.z_2.a;
                } else {
                    result = Za.z_2.a;
                    ParamSpec event = new ParamSpec("quanomex_download");


                    this.analytics.log(event);
                    boolean legacyStorage = AndroidVersions.needsWritePermission();
                    ArchiveDetailViewModel arcDetailViewModel = (ArchiveDetailViewModel) this.subject;
                    ScreenNavigator screenNav = this.navigator;
                    Context context = this.context;
                    // When needsWritePermission() is false the grant is never checked. When it is
                    // true, the save only proceeds after isGranted confirms the permission.
                    if (!legacyStorage || PermissionUtils.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        String path = item.filePath;
                        ob.l_2.f(path, "filePath");
                        String name = item.fileName;
                        ob.l_2.f(name, "fileName");
                        // The save is given a GalleryActionLambda tied to the view model before
                        // run() executes it and reports success as a boolean.
                        boolean success = arcDetailViewModel.downloader.save(path, name)
                                .withCallback(new GalleryActionLambda(1, arcDetailViewModel))
                                .run();


                        // The navigator is dismissed whether or not the save succeeded; only the
                        // snackbar depends on success.
                        screenNav.dismiss();
                        if (success) {
                            String msg = context.getString(2131690001);
                            ob.l_2.e(msg, "getString(...)");
                            Kb.c_2 coroutineContext = this.coroutineScope;
                            HelperFunctionKt.showSnackbar(this.snackbarHost, coroutineContext, msg);
                        }
                    } else {
                        // The denied flag defaults to false, so when nothing has been stored the
                        // permission is requested instead of the denied state being shown.
                        boolean denied = arcDetailViewModel.preferences.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false);
                        PermissionRequester permissionRequesterV2 = this.permissionRequester;
                        if (denied) {
                            ArchiveDetailState.DeniedState value = ArchiveDetailState.DeniedState.INSTANCE;
                            ob.l_2.f(value, "value");
                            // DeniedState is set before close(), so the screen state already
                            // reflects the denial when the navigator closes.
                            arcDetailViewModel.uiState.setValue(value);
                            screenNav.close();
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

                Kb.c_2 coroutineContext = this.coroutineScope;
                PendingUpload pendingUpload = (PendingUpload) this.subject;
                Context context = this.context;
                A2_2 snackbarHostState = this.snackbarHost;
                // Unlike kind 0, this variant never dismisses the navigator after saving, and it
                // returns quietly when saveFile reports false.
                if (!legacyStorage) {
                    if (!detailsViewModel.saveFile(pendingUpload.filePath, pendingUpload.fileName)) {
                        return Za.z_2.a;
                    }
                    SnackbarHelper.showString(context, 2131690001, "getString(...)", snackbarHostState, coroutineContext);
                    return Za.z_2.a;
                } else if (!PermissionUtils.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // Same rule as kind 0: a stored denied flag switches uiState to
                    // PermissionDenied and closes the navigator, and otherwise the permission is
                    // requested.
                    if (detailsViewModel.preferences.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false)) {
                        PermissionState.PermissionDenied value = PermissionState.PermissionDenied.INSTANCE;
                        ob.l_2.f(value, "value");
                        detailsViewModel.uiState.setValue(value);
                        this.navigator.close();
                    } else {
                        PermissionRequester permissionRequesterV2 = this.permissionRequester;
                        permissionRequesterV2.request("android.permission.WRITE_EXTERNAL_STORAGE");
                    }
                    return Za.z_2.a;
                } else if (!detailsViewModel.saveFile(pendingUpload.filePath, pendingUpload.fileName)) {
                    return Za.z_2.a;
                } else {
                    SnackbarHelper.showString(context, 2131690001, "getString(...)", snackbarHostState, coroutineContext);
                    return Za.z_2.a;
                }
            }
        }
    }
}
