/*
 * Replays imageDescriptorScreen with a stored NavHostController, DescriptorViewModel and enabled
 * flag whenever invoke is given a Composer. The stored flags are passed with bit 0 set and
 * normalized by updateChangedFlags.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.navigation.NavHostController;

public final class ProgressIndicatorBlock implements Function2 {
    public final NavHostController progressState;
    public final DescriptorViewModel itemSource;
    public final boolean enabled;
    public final int changedFlags;

    public ProgressIndicatorBlock(NavHostController progressState, DescriptorViewModel itemSource, boolean enabled, int changedFlags) {
        this.progressState = progressState;
        this.itemSource = itemSource;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument above is unboxed only as a check, so null throws
        // NullPointerException; its value never reaches the callee.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        CyraroNewImageDescriptorScreenKtKt.imageDescriptorScreen(this.progressState, this.itemSource, this.enabled, composer, flags);

        return Unit.INSTANCE;
    }
}
