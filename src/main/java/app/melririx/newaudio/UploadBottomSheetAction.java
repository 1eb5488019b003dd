/*
 * Opens the upload bottom sheet and, if audio-read permission is held, starts a system picker for
 * audio files. Otherwise it closes the sheet again when a stored denied flag is set, or else asks
 * for the permission. Every run first records an analytics event.
 */
package app.melririx.newaudio;

import android.content.Context;
import android.content.Intent;
import androidx.compose.runtime.MutableState;
import app.analytics.EventHandler;
import app.analytics.TrackKt;
import app.request.params.ParamSpec;
import app.saver.UiAction;
import androidx.activity.result.ActivityResultLauncher;
import app.ui3.AndroidVersions;
import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.content.ContextCompat;

public final class UploadBottomSheetAction implements Function0 {
    public final EventHandler tracker;
    public final ViraBottomSheetState launcher;
    public final Context context;
    public final ActivityResultLauncher navigator;
    public final AudioUploadViewModel prefs;
    public final ActivityResultLauncher permissionRequester;
    public final MutableState uiState;

    public UploadBottomSheetAction(EventHandler tracker, ViraBottomSheetState launcher, Context context, ActivityResultLauncher navigator, AudioUploadViewModel prefs, ActivityResultLauncher permissionRequester, MutableState uiState) {
        this.tracker = tracker;
        this.launcher = launcher;
        this.context = context;
        this.navigator = navigator;
        this.prefs = prefs;
        this.permissionRequester = permissionRequester;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        ParamSpec param = new ParamSpec("melririx_upload_bottomsheet");
        TrackKt.track(tracker, param);
        ViraBottomSheetState launcher = this.launcher;
        // The sheet is shown before any permission check, so the denied-flag path below must hide
        // it again.
        launcher.show();
        String permission;
        // Android 13 and newer use READ_MEDIA_AUDIO and older versions use READ_EXTERNAL_STORAGE.
        // The same permission name also builds the denied key.
        if (AndroidVersions.isAndroid13OrHigher()) {
            permission = "android.permission.READ_MEDIA_AUDIO";
        } else {
            permission = "android.permission.READ_EXTERNAL_STORAGE";
        }
        if (ContextCompat.checkSelfPermission(context, permission) == 0) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.GET_CONTENT");
            intent.setType("audio/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"audio/mpeg", "audio/x-wav"});
            navigator.launch(intent);
        } else {
            AudioUploadViewModel viewModel = this.prefs;
            String deniedKey = "deniedPermission_".concat(permission);
            if (viewModel.prefs.getBoolean(deniedKey, false)) {
                // A stored true under deniedPermission_ plus the permission name sets the UI state
                // to Loading and hides the sheet without prompting.
                uiState.setValue(UiAction.Loading.INSTANCE);
                launcher.hide();
            } else {
                permissionRequester.launch(permission);
            }
        }
        return Unit.INSTANCE;
    }
}
