/*
 * Repeats one of three calls that take a modifier, chosen by kind. Kind 0 calls
 * PlaybackScreenKt.PlaybackLoading, kind 1 calls LoadingIndicator, and any other value calls
 * TouchableBox. Each passes the received composer and flags with its lowest bit set through
 * y3.t_2.a.
 */
package app.talravio.archive;

import androidx.compose.ui.Modifier;

public final class SwitchLambda implements nb.p_2 {
    public final int kind;
    public final Modifier modifier;
    public final int flags;

    /**
     * The second argument becomes flags and the third becomes kind, which differs from the field
     * order.
     */
    public SwitchLambda(Modifier modifier, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        int kind = this.kind;
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int updated = y3.t_2.a(this.flags | 1);
                PlaybackScreenKt.PlaybackLoading(this.modifier, composer, updated);
                return Za.z_2.a;
            }
            case 1: {
                int updated = y3.t_2.a(this.flags | 1);
                loading.LoadingIndicatorKt.LoadingIndicator(this.modifier, composer, updated);
                return Za.z_2.a;
            }
            default: {
                int updated = y3.t_2.a(this.flags | 1);
                app.palette.changebackground.PaletteScreenKt.TouchableBox(this.modifier, composer, updated);
                return Za.z_2.a;
            }
        }
    }
}
