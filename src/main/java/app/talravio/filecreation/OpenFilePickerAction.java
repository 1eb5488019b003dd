/*
 * Starts text-file selection, with the route chosen by platform level and permission state. After
 * launcher.b() runs, Android 13 (API 33) and later get a system document-open intent for openable
 * text files. Older versions launch the intent from A1.k_2.L() when read-storage access is
 * granted. Otherwise they either show the denied sheet or pass the permission name to
 * fallbackNavigator.
 */
package app.talravio.filecreation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import bottomsheet.b0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenFilePickerAction implements Function0 {

    public final b0_2 launcher;
    public final L2.k_2 navigator;
    public final L2.k_2 fallbackNavigator;
    public final Context context;
    public final PaletteEnhancementContent viewModel;

    public OpenFilePickerAction(b0_2 launcher, L2.k_2 navigator, Context context, PaletteEnhancementContent viewModel, L2.k_2 fallbackNavigator) {
        this.launcher = launcher;
        this.navigator = navigator;
        this.context = context;
        this.viewModel = viewModel;
        this.fallbackNavigator = fallbackNavigator;
    }

    @Override
    public Object invoke() {
        launcher.b();
        int sdkInt = Build.VERSION.SDK_INT;
        L2.k_2 activityNavigator = navigator;
        if (sdkInt >= 33) {
            Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
            intent.addCategory("android.intent.category.OPENABLE");
            intent.setType("text/*");
            intent.putExtra("android.intent.extra.MIME_TYPES", "text/plain");
            activityNavigator.X(intent);
        } else if (M4.a_2.a(context, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            activityNavigator.X(A1.k_2.L());
        } else {
            PaletteEnhancementContent viewModel = this.viewModel;
            // A stored denial flag, read as false when absent, shows FileAccessPermissionDenied
            // and calls launcher.c() instead of asking again.
            if (viewModel.preferences.getBoolean("deniedPermission_android.permission.READ_EXTERNAL_STORAGE", false)) {
                viewModel.state.setValue(CreationSheet.FileAccessPermissionDenied.INSTANCE);
                launcher.c();
            } else {
                fallbackNavigator.X("android.permission.READ_EXTERNAL_STORAGE");
            }
        }

        return Unit.INSTANCE;
    }

}
