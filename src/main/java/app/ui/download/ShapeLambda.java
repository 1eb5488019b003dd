/*
 * Captures an icon asset, a callback, a modifier and two int values, and on each l call forwards
 * them with the composer to ActionIcon.show.
 */
package app.ui.download;

public final class ShapeLambda implements nb.p_2 {
    public final assets.IconAsset inst;
    public final nb.a_2 callback;

    public final androidx.compose.ui.f_2 modifier;

    public final int flags;
    public final int extra;

    public ShapeLambda(assets.IconAsset inst, nb.a_2 callback, androidx.compose.ui.f_2 modifier, int changed, int event) {
        this.inst = inst;
        this.callback = callback;
        this.modifier = modifier;
        this.flags = changed;
        this.extra = event;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set before y3.t_2.a, so 8 becomes 9. Extra goes to
        // ActionIcon.show unchanged as defaults.
        int n = y3.t_2.a( flags | 1);

        androidx.compose.ui.f_2 dispatcment_node = this.modifier;
        int defaults =
            extra;

        ActionIcon.show(this.inst, this.callback, dispatcment_node, composer, n, defaults);

        return Za.z_2.a;
    }
}
