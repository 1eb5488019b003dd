/*
 * Captures a flag, a count, a modifier and two int values, and on each l call passes them with the
 * composer to ToggleBadge.show.
 */
package app.ui.download;

public final class BooleanLambda implements nb.p_2 {
    public final boolean arg1;
    public final int arg2;
    public final androidx.compose.ui.f_2 modifier;
    public final int bit;
    public final int defaults;

    public BooleanLambda(boolean format, int count, androidx.compose.ui.f_2 modifier, int changed, int defaults) {
        this.arg1 = format;
        this.arg2 = count;
        this.modifier = modifier;
        this.bit = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object l(Object arg1, Object arg2) {
        y3.k_2 composer = (y3.k_2) arg1;
        ((Integer) arg2).getClass();

        // Bit 0 is set on the stored value before y3.t_2.a, so 4 becomes 5. Defaults is passed
        // through unchanged.
        int value =
            y3.t_2.a(this.bit | 0x1);
        androidx.compose.ui.f_2 modifier = this.modifier;
        int defaults = this.defaults;
        ToggleBadge.show(this.arg1, this.arg2, modifier, composer, value, defaults);

        return Za.z_2.a;
    }
}
