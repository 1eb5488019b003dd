/*
 * Keeps a checked flag and a Function0 and passes them, with the given Composer, to closeButton
 * whenever invoke runs.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ToggleSwitchBlock implements Function2 {
    public final boolean checked;
    public final Function0 onToggle;
    public final int changedFlags;

    public ToggleSwitchBlock(boolean checked, Function0 onToggle, int changedFlags) {
        this.checked = checked;
        this.onToggle = onToggle;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 0 of the stored word and normalizes it; the Integer argument above is only
        // type-checked and does not affect the result.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function0 onToggle = this.onToggle;
        CyraroNewImageDescriptorScreenKtKt.closeButton(this.checked, onToggle, composer, flags);
        return Unit.INSTANCE;
    }
}
