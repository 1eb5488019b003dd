/*
 * Handles picking a file path in the archive list. It stores the path in state, then tries to save
 * the picture through the view model under a version-dependent permission rule. When
 * AndroidVersions reports Android 9 or lower, WRITE_EXTERNAL_STORAGE must already be granted. If
 * it is not, a denial recorded in preferences launches EmitDefaultEffect, and otherwise the
 * PermissionLauncher asks for it. On newer versions the download is attempted directly. A success
 * message is shown only if downloadPicture returns true while permissionState still holds false.
 */
package app.grid;

import android.content.Context;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state3.MutableState;
import app.state.LaunchScope;
import app.transport.PermissionLauncher;
import app.messages.MessageHost;
import bottomsheet.ScreenNavigator;
import app.ui3.AndroidVersions;
import app.ui.actions.FileContentsAdapter;
import app.compat.PermissionChecks;
import coroutines.CoroutineBuilders;
import fileutil.FileNames;

public final class FilePathPermissionAction implements Function1 {
    public final MutableState path;
    public final CyraroArchiveListViewModel viewModel;
    public final Context context;
    public final LaunchScope scope;
    public final PermissionLauncher launcher;
    public final MessageHost snackbar;
    public final MutableState permissionState;
    public final ScreenNavigator navigator;

    public FilePathPermissionAction(MutableState mutableState, CyraroArchiveListViewModel cyraroArchiveListViewModel,
                                    Context context, LaunchScope launchScope, PermissionLauncher permissionLauncher,
                                    MessageHost messageHost, MutableState mutableState2, ScreenNavigator screenNavigator) {
        this.path = mutableState;
        this.viewModel = cyraroArchiveListViewModel;
        this.context = context;
        this.scope = launchScope;
        this.launcher = permissionLauncher;
        this.snackbar = messageHost;
        this.permissionState = mutableState2;
        this.navigator = screenNavigator;
    }

    @Override
    public final Object invoke(Object p1) {
        String cyraroFilePathItem = (String) p1;
        Intrinsics.checkNotNullParameter(cyraroFilePathItem, "cyraroFilePathItem");
        MutableState pathState = this.path;
        pathState.setValue(cyraroFilePathItem);
        // The path is read back from the state after being set. The null check therefore applies
        // to the state's current value rather than to the argument, which was already checked as
        // non-null.
        String cyraroFilePath = (String) pathState.getValue();
        if (cyraroFilePath != null) {
            boolean isAndroid9OrLower = AndroidVersions.isAndroid9OrLower();
            Context context = this.context;
            CyraroArchiveListViewModel cyraroArchiveListViewModel = this.viewModel;
            MessageHost messageHost = this.snackbar;
            LaunchScope launchScope = this.scope;
            MutableState downloadError = this.permissionState;
            if (!isAndroid9OrLower) {
                // downloadPicture receives the full path and the file name derived from it. The
                // message follows only when it returns true.
                if (cyraroArchiveListViewModel.downloadPicture(cyraroFilePath, FileNames.nameOf(new File(cyraroFilePath)))) {
                    // Unboxing the state's Boolean means a null value here would throw
                    // NullPointerException rather than count as false.
                    boolean booleanValue = (Boolean) downloadError.getValue();
                    if (!booleanValue) {
                        FileContentsAdapter.showMessage(context, 2131690017, "getString(...)", messageHost, launchScope);
                    }
                }
            } else {
                String str = "android.permission.WRITE_EXTERNAL_STORAGE";
                // This branch runs only on Android 9 or lower. The download path below repeats the
                // newer-version branch once the permission is present.
                if (PermissionChecks.hasPermission(context, str)) {
                    if (cyraroArchiveListViewModel.downloadPicture(cyraroFilePath, FileNames.nameOf(new File(cyraroFilePath)))) {
                        boolean booleanValue2 = (Boolean) downloadError.getValue();
                        if (!booleanValue2) {
                            FileContentsAdapter.showMessage(context, 2131690017, "getString(...)", messageHost, launchScope);
                        }
                    }
                } else {
                    int i = CyraroArchiveListViewModel.DEFAULT_INDEX;
                    // The prior denial is stored under "deniedPermission_" plus the permission
                    // name, here deniedPermission_android.permission.WRITE_EXTERNAL_STORAGE, and
                    // defaults to false when no entry exists.
                    boolean denied = cyraroArchiveListViewModel.prefs.getBoolean("deniedPermission_" + str, false);
                    // isProcessing is set to the same denial flag before branching, so it reads
                    // true exactly when EmitDefaultEffect is launched.
                    cyraroArchiveListViewModel.isProcessing.setValue(denied);
                    if (denied) {
                        // The effect is launched in the scope with default context and start (mask
                        // 3) and is not awaited.
                        CoroutineBuilders.launch$default(
                                launchScope,
                                null,
                                null,
                                new EmitDefaultEffect(cyraroArchiveListViewModel, this.navigator, null),
                                3
                        );
                    } else {
                        // With no recorded denial the system request is launched. Nothing here
                        // retries the download, so it only happens on a later call.
                        this.launcher.request(str);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
