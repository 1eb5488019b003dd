/*
 * Draws the archive options sheet with this composable lambda, from a modifier, an enabled flag,
 * three actions and a label captured at construction.
 */
package app.editor;

import androidx.compose.ui.f_2;

public final class ComposableWithActions implements nb.p_2 {
    public final f_2 modifier;
    public final boolean enabled;
    public final nb.a_2 onPrimary;
    public final nb.a_2 onSecondary;
    public final nb.a_2 onTertiary;
    public final String label;
    public final int changed;

    public ComposableWithActions(f_2 modifier, boolean enabled, nb.a_2 onPrimary, nb.a_2 onSecondary, nb.a_2 onTertiary, String label, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // Fields pass through in stored order, and only the mask changes: it gets its lowest bit
        // set, so a stored 0 reaches y3.t_2.a as 1. The Integer argument is unboxed but unused.
        ArchiveOptionsSheetKt.ArchiveOptionsSheet(this.modifier, this.enabled, this.onPrimary, this.onSecondary, this.onTertiary, this.label, composer, y3.t_2.a(this.changed | 1));
        return Za.z_2.a;
    }
}
