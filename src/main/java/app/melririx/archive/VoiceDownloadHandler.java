/*
 * Handles a request to download a voice file, given its title and path. It logs
 * melririx_download_voice and then asks the view model to save the file to the download folder.
 * When AndroidVersions.isAndroid9OrLower() is true, saving first needs WRITE_EXTERNAL_STORAGE.
 * Without that permission, a stored denial flag decides between applying the Dismiss filter and
 * asking for the permission through TransportClient. The message is shown only when saving returns
 * true.
 */
package app.melririx.archive;

import android.content.Context;

import Za.Unit;
import app.analytics.EventHandler;
import app.compat.PermissionUtils;
import app.files2.FileAction;
import app.transport.TransportClient;
import app.ui.actions.FileContentsAdapter;
import app.request.params.ParamSpec;
import app.ui3.AndroidVersions;
import bottomsheet.ScreenNavigator;
import nb.Function2;
import ob.Intrinsics;
import w3.A2_2;

public final class VoiceDownloadHandler implements Function2 {
    public final EventHandler repository;
    public final MelririxArchiveListViewModel viewModel;
    public final Context context;
    public final ScreenNavigator navigator;
    public final TransportClient transport;
    public final A2_2 columnScope;
    public final Kb.c_2 coroutineContext;

    public VoiceDownloadHandler(EventHandler repository, MelririxArchiveListViewModel viewModel, Context context, ScreenNavigator navigator, TransportClient transport, A2_2 columnScope, Kb.c_2 coroutineContext) {
        this.repository = repository;
        this.viewModel = viewModel;
        this.context = context;
        this.navigator = navigator;
        this.transport = transport;
        this.columnScope = columnScope;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Object invoke(Object title, Object filePath) {
        String titleStr = (String) title;
        String filePathStr = (String) filePath;
        Intrinsics.f(titleStr, "title");
        Intrinsics.f(filePathStr, "filePath");
        ParamSpec paramSpec = new ParamSpec("melririx_download_voice");
        EventHandler eventHandler = this.repository;
        eventHandler.logEvent(paramSpec);
        // When this is false, the save runs at once with no permission check.
        boolean isQ = AndroidVersions.isAndroid9OrLower();
        MelririxArchiveListViewModel viewModel = this.viewModel;
        ScreenNavigator navigator = this.navigator;
        Kb.c_2 coroutineContext = this.coroutineContext;
        Context context = this.context;
        A2_2 columnScope = this.columnScope;
        Unit result;
        if (!isQ) {
            boolean saveToDownloadFolder = viewModel.saveToDownloadFolder(filePathStr, titleStr);
            // The navigator is dismissed whether or not the save succeeded; the message appears
            // only on true.
            navigator.dismiss();
            if (saveToDownloadFolder) {
                FileContentsAdapter.showMessage(context, 2131690001, "getString(...)", columnScope, coroutineContext);
            }
            result = Unit.INSTANCE;
        } else {
            if (PermissionUtils.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                boolean saveToDownloadFolder2 = viewModel.saveToDownloadFolder(filePathStr, titleStr);
                navigator.dismiss();
                if (saveToDownloadFolder2) {
                    FileContentsAdapter.showMessage(context, 2131690001, "getString(...)", columnScope, coroutineContext);
                }
            } else {
                // Reads a preference that records an earlier denial, and falls back to false when
                // it is absent.
                boolean deniedPermission = viewModel.preferences.getBoolean("deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false);
                // isTrackingOrUploading takes the denial flag's value whichever branch follows.
                viewModel.isTrackingOrUploading.setValue(deniedPermission);
                if (deniedPermission) {
                    viewModel.setFilter(FileAction.Dismiss.INSTANCE);
                    navigator.hide();
                } else {
                    // No save happens in this call: the permission request is launched and the
                    // method returns.
                    transport.launch("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            result = Unit.INSTANCE;
        }
        return result;
    }
}
