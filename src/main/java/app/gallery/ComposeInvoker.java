/*
 * Calls GalleryScreens.SelectableLabel again with the label, enabled flag, selection action and
 * modifier captured at construction, taking the composer from the first argument. The second
 * argument must be a non-null Integer, since getClass on it throws otherwise. Flags gets its
 * lowest bit set before going through y3.t_2.a.
 */
package app.gallery;

import androidx.compose.ui.Modifier;

public final class ComposeInvoker implements nb.p_2 {
    public final String label;
    public final boolean enabled;
    public final BucketSelectAction state;
    public final Modifier modifier;
    public final int flags;

    public ComposeInvoker(String label, boolean enabled, BucketSelectAction state, Modifier modifier, int flags) {
        this.label = label;
        this.enabled = enabled;
        this.state = state;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object input, Object input1) {
        y3.k_2 composer = (y3.k_2) input;
        ((Integer) input1).getClass();
        int changed = y3.t_2.a(flags | 1);
        BucketSelectAction state = this.state;
        Modifier modifier = this.modifier;
        GalleryScreens.SelectableLabel(this.label, enabled, state, modifier, composer, changed);
        return Za.z_2.a;
    }
}
