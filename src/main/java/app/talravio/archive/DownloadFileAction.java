/*
 * Handles a download request for a file path and title. It logs an analytics event, then on
 * versions reported by isAndroid9OrLower checks the write-external-storage permission before
 * saving, while on other versions it saves directly. After a save attempt both navigators are
 * hidden and a snackbar message is shown only when the save reports success. Without the
 * permission, a stored denial flag routes to a file-access-denied action and shows onSuccess;
 * without that flag the permission request is launched and nothing is saved.
 */
package app.talravio.archive;

import android.content.Context;

import w3.A2_2;

import analytics.EventHandler;

import L2.k_2;

import Kb.c_2;

import bottomsheet.ScreenNavigator;

import app.ui.actions.FileContentsAdapter;

import A7.C_2;

import app.ui3.AndroidVersions;

import app.request.params.ParamSpec;

import nb.Function2;

import Za.Unit;

import ob.Intrinsics;

public final class DownloadFileAction implements Function2 {
    public final EventHandler prefs;
    public final TalravioArchiveListViewModel repo;
    public final Context context;
    public final ScreenNavigator onSuccess;
    public final k_2 permissions;
    public final ScreenNavigator onDenied;
    public final A2_2 snackbar;
    public final c_2 scope;

    public DownloadFileAction(
            EventHandler prefs,
            TalravioArchiveListViewModel repo,
            Context context,
            ScreenNavigator onSuccess,
            k_2 permissions,
            ScreenNavigator onDenied,
            A2_2 snackbar,
            c_2 scope) {
        this.prefs = prefs;
        this.repo = repo;
        this.context = context;
        this.onSuccess = onSuccess;
        this.permissions = permissions;
        this.onDenied = onDenied;
        this.snackbar = snackbar;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object filePathArg, Object titleArg) {
        String filePath = (String) filePathArg;
        String title = (String) titleArg;

        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(title, "title");

        prefs.log(new ParamSpec("talravio_download_item"));

        Unit result;
        // Only this branch checks the permission; the else branch saves without any check.
        if (AndroidVersions.isAndroid9OrLower()) {
            boolean hasStoragePermission =
                    C_2.p(context, "android.permission.WRITE_EXTERNAL_STORAGE");

            if (hasStoragePermission) {
                boolean downloaded = repo.saveToDownloadFolder(filePath, title);
                onSuccess.hide();
                // Both navigators are hidden whether or not the save succeeded; only the message
                // depends on the boolean result.
                onDenied.hide();

                if (downloaded) {
                    FileContentsAdapter.showMessage(context, 2131690001, "getString(...)", snackbar, scope);
                }
            } else {
                // The flag is read with a default of false, so when no denial was ever stored the
                // permission request is made rather than the denied action being shown.
                boolean permissionDenied = repo.preferences.getBoolean(
                        "deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE", false);

                if (permissionDenied) {
                    // The action is set before show() so it is already in place when the navigator
                    // opens.
                    repo.setSortOption(ArchiveAction.FileAccessDeniedAction.INSTANCE);
                    onSuccess.show();
                } else {
                    // No save happens on this path.
                    permissions.X("android.permission.WRITE_EXTERNAL_STORAGE");
                }
            }
            result = Unit.INSTANCE;
        } else {
            boolean downloaded = repo.saveToDownloadFolder(filePath, title);
            onSuccess.hide();
            onDenied.hide();

            if (downloaded) {
                FileContentsAdapter.showMessage(context, 2131690001, "getString(...)", snackbar, scope);
            }
            result = Unit.INSTANCE;
        }

        return result;
    }
}
