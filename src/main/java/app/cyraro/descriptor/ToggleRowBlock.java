/*
 * Captures a TipContent, an enabled flag, a modifier and a flag word, and calls
 * ImageDescriptorScreenKt.tipRow with them each time invoke receives a Composer.
 */
package app.cyraro.descriptor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import tips.TipContent;

public final class ToggleRowBlock implements Function2 {
    public final TipContent iconSource;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;

    public ToggleRowBlock(TipContent iconSource, boolean enabled, Modifier modifier, int changedFlags) {
        this.iconSource = iconSource;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on, so stored 2 becomes 3, and updateChangedFlags normalizes the result
        // before tipRow sees it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);

        ImageDescriptorScreenKt.tipRow(this.iconSource, this.enabled, this.modifier, composer, flags);

        return Unit.INSTANCE;
    }
}
