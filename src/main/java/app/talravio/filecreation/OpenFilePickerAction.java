package app.talravio.filecreation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bottomsheet.ViraBottomSheetState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFilePickerAction implements Function0 {

    public final ViraBottomSheetState launcher;
    public final androidx.activity.compose.ManagedActivityResultLauncher navigator;
    public final androidx.activity.compose.ManagedActivityResultLauncher fallbackNavigator;
    public final Context context;
    public final PaletteEnhancementContent viewModel;

    public OpenFilePickerAction(ViraBottomSheetState launcher, androidx.activity.compose.ManagedActivityResultLauncher navigator, Context context, PaletteEnhancementContent viewModel, androidx.activity.compose.ManagedActivityResultLauncher fallbackNavigator) {
        this.launcher = launcher;
        this.navigator = navigator;
        this.context = context;
        this.viewModel = viewModel;
        this.fallbackNavigator = fallbackNavigator;
    }

    @Override
    public Object invoke() {
        // Runs before any branch, so it happens even when only permission is requested.
        launcher.hide();
        int sdkInt = Build.VERSION.SDK_INT;
        androidx.activity.compose.ManagedActivityResultLauncher activityNavigator = navigator;
        // From API 33, READ_EXTERNAL_STORAGE no longer grants file access, so the document picker
        // is opened with no permission check.
        if (sdkInt >= 33) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", "text/plain");
            activityNavigator.launch(intent);
        } else if (androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            activityNavigator.launch(A1.k_2.L());
        } else {
            PaletteEnhancementContent viewModel = this.viewModel;
            // If denial was recorded earlier, the denied sheet is shown instead of asking again.
            if (viewModel.preferences.getBoolean("deniedPermission_android.permission.READ_EXTERNAL_STORAGE", false)) {
                viewModel.state.setValue(CreationSheet.FilePermissionDenied.INSTANCE);
                launcher.show();
            } else {
                // Otherwise the permission request is started.
                fallbackNavigator.launch("android.permission.READ_EXTERNAL_STORAGE");
            }
        }

        return Unit.INSTANCE;
    }

}
