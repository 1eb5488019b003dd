/*
 * Handles a tap that needs the microphone. It records an analytics event, then runs the granted
 * callback, hides the bottom sheet, asks the system for RECORD_AUDIO, or shows a short snackbar
 * message. The outcome depends on whether the device has a microphone, whether the permission is
 * already held, and whether a stored denied flag is set in the view model's preferences.
 */
package app.melririx.newaudio;

import ai.ralrevia.app.R;
import android.content.Context;
import androidx.compose.runtime.MutableState;
import app.analytics.EventHandler;
import app.analytics.TrackKt;
import app.request.params.ParamSpec;
import app.saver.UiAction;
import kotlinx.coroutines.CoroutineScope;
import androidx.activity.result.ActivityResultLauncher;
import app.ui3.HelperFunctionKt;
import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material.SnackbarHostState;
import androidx.core.content.ContextCompat;

public final class MicrophonePermissionAction implements Function0 {
    public final EventHandler tracker;
    public final Context context;
    public final Function0 onGranted;
    public final AudioUploadViewModel prefs;
    public final ViraBottomSheetState launcher;
    public final ActivityResultLauncher permissionRequester;
    public final SnackbarHostState messenger;
    public final CoroutineScope snackbar;
    public final MutableState uiState;

    public MicrophonePermissionAction(EventHandler tracker, Context context, Function0 onGranted, AudioUploadViewModel prefs, ViraBottomSheetState launcher, ActivityResultLauncher permissionRequester, SnackbarHostState messenger, CoroutineScope snackbar, MutableState uiState) {
        this.tracker = tracker;
        this.context = context;
        this.onGranted = onGranted;
        this.prefs = prefs;
        this.launcher = launcher;
        this.permissionRequester = permissionRequester;
        this.messenger = messenger;
        this.snackbar = snackbar;
        this.uiState = uiState;
    }

    @Override
    public final Object invoke() {
        // Tracking happens before every check, so the event fires even on devices without a
        // microphone.
        ParamSpec param = new ParamSpec("melririx_microphone");
        TrackKt.track(tracker, param);
        Context context = this.context;
        if (context.getPackageManager().hasSystemFeature("android.hardware.microphone")) {
            // A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(context, "android.permission.RECORD_AUDIO") == 0) {
                onGranted.invoke();
            } else {
                AudioUploadViewModel viewModel = this.prefs;
                // The key becomes deniedPermission_android.permission.RECORD_AUDIO. When it reads
                // true, the system request is skipped, the UI state is set to Ready and the sheet
                // is hidden. A missing key reads as false, so in that case the request is
                // launched.
                String deniedKey = "deniedPermission_".concat("android.permission.RECORD_AUDIO");
                if (viewModel.prefs.getBoolean(deniedKey, false)) {
                    uiState.setValue(UiAction.Ready.INSTANCE);
                    launcher.hide();
                } else {
                    permissionRequester.launch("android.permission.RECORD_AUDIO");
                }
            }
        } else {
            String string = context.getString(R.string.v2_microphone_permission_required);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            // Field names differ from their types here: messenger is the SnackbarHostState and
            // snackbar is the CoroutineScope the message runs in.
            HelperFunctionKt.showShortMessage(messenger, this.snackbar, string);
        }
        return Unit.INSTANCE;
    }
}
