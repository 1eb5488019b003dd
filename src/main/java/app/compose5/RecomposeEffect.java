/*
 * Restart function for one of two composables. Mode 0 passes the captured object as a Function0 to
 * DismissDialogKt.dismissDialog, and any other mode passes it as a PreferenceStore to
 * UploadStatus.showPreferences.
 */
package app.compose5;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.archive.UploadStatus;
import app.preferences.PreferenceStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeEffect implements Function2 {
    public final int mode;
    public final Object content;
    public final int flags;

    /**
     * Flags are the first argument and mode the second.
     */
    public RecomposeEffect(int i, int i2, Object obj) {
        this.mode = i2;
        this.content = obj;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object obj3 = this.content;
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                // The incoming int is discarded; the captured flags with bit 1 set are refreshed
                // through updateChangedFlags for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                DismissDialogKt.dismissDialog((Function0) obj3, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                UploadStatus.showPreferences((PreferenceStore) obj3, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
