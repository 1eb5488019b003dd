/*
 * Keeps an icon and label int, two colours as raw longs, the enabled flag, a modifier and a click
 * callback for VoiceComposables.ActionIconButton. It reissues that call with any composer it is
 * handed and returns Unit.a.
 */
package app.meltevex.chat;

import Za.Unit;
import nb.Function0;
import nb.Function2;

public final class RowBinder implements Function2 {
    public final int iconRes;
    public final int labelRes;
    /**
     * Both colours are stored and forwarded as unchanged long values, so no conversion happens
     * here.
     */
    public final long containerColor;
    public final long contentColor;
    public final boolean enabled;
    public final androidx.compose.ui.f_2 modifier;
    public final Function0 onClick;
    public final int changed;

    public RowBinder(int iconRes, int labelRes, long containerColor, long contentColor, boolean enabled, androidx.compose.ui.f_2 modifier, Function0 onClick, int changed) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // nb.Function2
    public final Object l(Object composerObject, Object changedObject) {
        y3.k_2 composer = (y3.k_2) composerObject;
        ((Integer) changedObject).getClass();
        // Bit 0 of the stored mask is set before y3.t_2.a, so 0 becomes 1. The incoming Integer is
        // only cast and null-checked.
        int changedFlags = y3.t_2.a(this.changed | 1);
        VoiceComposables.ActionIconButton(this.iconRes, this.labelRes, this.containerColor, this.contentColor, this.enabled, this.modifier, this.onClick, composer, changedFlags);
        return Unit.a;
    }
}
