/*
 * Restarts CyraroArchiveListScreenKt.ActionButton with the captured enabled flag, alpha,
 * ActionHandler and modifier so the composer can replay the call.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.download.ActionHandler;
import app.state3.Composer;
import app.state3.ComposerUtils;

public final class ToggleContent implements Function2 {
    public final boolean enabled;
    public final float alpha;
    public final ActionHandler content;
    public final androidx.compose.ui.f_2 modifier;
    public final int changedBits;

    public ToggleContent(boolean z, float f, ActionHandler actionHandler, androidx.compose.ui.f_2 f2, int i) {
        this.enabled = z;
        this.alpha = f;
        this.content = actionHandler;
        this.modifier = f2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the stored mask, and the normalized value is ActionButton's only
        // changed argument.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        CyraroArchiveListScreenKt.ActionButton(this.enabled, this.alpha, this.content, this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
