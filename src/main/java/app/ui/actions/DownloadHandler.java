/*
 * Handles a download request for a FileItem, logging the event first. On Android 9 or lower
 * without write-storage permission, it shows the permission-denied state when a denial was
 * recorded earlier. Without a recorded denial, it keeps the item on the view model and requests
 * the permission. Otherwise it downloads through the view model's file store, finishes the screen
 * and, on success, shows a short message through the notifier.
 */
package app.ui.actions;

import analytics.EventHandler;
import android.content.Context;
import app.actions.FileItem;
import app.request.params.ParamSpec;
import app.state.CoroutineContext;
import app.transport.PermissionRequester;
import app.ui3.AndroidVersions;
import app.ui3.HelperFunctionKt;
import bottomsheet.ScreenNavigator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import permissions.PermissionUtils;
import widgets.OtpNavigator;

public final class DownloadHandler implements Function1 {
    public final EventHandler client;
    public final Context context;
    public final ArchiveListViewModel repository;
    public final ScreenNavigator callback;
    public final PermissionRequester permissionRequester;
    public final OtpNavigator notifier;
    public final CoroutineContext scope;

    public DownloadHandler(EventHandler client, Context context, ArchiveListViewModel archiveListViewModel, ScreenNavigator callback, PermissionRequester permissionRequester, OtpNavigator otpNavigator, CoroutineContext coroutineContext) {
        this.client = client;
        this.context = context;
        this.repository = archiveListViewModel;
        this.callback = callback;
        this.permissionRequester = permissionRequester;
        this.notifier = otpNavigator;
        this.scope = coroutineContext;
    }

    @Override
    public final Object invoke(Object obj) {
        FileItem fileItem = (FileItem) obj;
        Intrinsics.checkNotNullParameter(fileItem, "item");
        this.client.send(new ParamSpec("quanomex_download"));
        boolean isAndroid9OrLower = AndroidVersions.isAndroid9OrLower();
        ArchiveListViewModel archiveListViewModel = this.repository;
        // The permission check applies only on Android 9 or lower; newer versions go straight to
        // the download.
        if (isAndroid9OrLower && !PermissionUtils.hasPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            // The denial flag key joins a fixed prefix with the permission name, and a missing key
            // reads as not denied.
            String str = "deniedPermission_".concat("android.permission.WRITE_EXTERNAL_STORAGE");
            if (archiveListViewModel.prefs.getBoolean(str, false)) {
                archiveListViewModel.setUiState(ArchiveUiState.PermissionDenied.INSTANCE);
                this.callback.refresh();
            } else {
                // The item is stored on the view model before the permission request is made.
                archiveListViewModel.pendingItem = fileItem;
                this.permissionRequester.request("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else {
            String filePath = fileItem.filePath;
            Intrinsics.checkNotNullParameter(filePath, "filePath");
            String fileName = fileItem.fileName;
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            // DownloadCallback kind 0 on the view model is attached before execute, whose Boolean
            // result decides whether the message is shown.
            boolean z = archiveListViewModel.fileStore.download(filePath, fileName).withCallback(new DownloadCallback(0, archiveListViewModel)).execute();
            // The screen finishes whatever the download result, and before any message is shown.
            this.callback.finish();
            if (z) {
                // The message text is read from a string resource through the context.
                String string = this.context.getString(2131690001);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                HelperFunctionKt.showShortMessage(this.notifier, this.scope, string);
            }
        }
        return Unit.INSTANCE;
    }
}
