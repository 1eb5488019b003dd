/*
 * Restarts UploadingFileKt.UploadingFileItem with the upload view, two flags and two callbacks
 * captured at construction. Unlike the other forwarders here, it works with the androidx Composer
 * and the androidx updateChangedFlags.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.files2.UploadingFileView;

public final class ScreenContentForwarder implements Function2 {
    public final UploadingFileView state;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final int changedBits;

    public ScreenContentForwarder(UploadingFileView uploadingFileView, boolean z, boolean z2, Function1 function1, Function1 function12, int i) {
        this.state = uploadingFileView;
        this.enabled = z;
        this.visible = z2;
        this.onChange = function1;
        this.onDismiss = function12;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the stored mask, and the androidx helper normalizes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        UploadingFileView state = this.state;
        boolean z = this.enabled;
        boolean z2 = this.visible;
        Function1 onChange = this.onChange;
        // The enabled and visible flags go in second and third, followed by the change and dismiss
        // callbacks.
        UploadingFileKt.UploadingFileItem(state, z, z2, onChange, this.onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
