/*
 * Draws one option row of the archive options sheet with this composable lambda, from a label, a
 * click action, a modifier and flags.
 */
package app.editor;

import androidx.compose.ui.f_2;

public final class ComposableWithLabel implements nb.p_2 {
    public final String label;
    public final int flags;
    public final f_2 modifier;
    public final nb.a_2 onClick;
    public final int changed;

    /**
     * The constructor takes flags and mask first, a different order from the fields.
     */
    public ComposableWithLabel(int flags, int changed, f_2 modifier, String label, nb.a_2 onClick) {
        this.label = label;
        this.flags = flags;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // OptionRow takes the flags and updated mask first and the composer last.
        ArchiveOptionsSheetKt.OptionRow(this.flags, y3.t_2.a(this.changed | 1), this.modifier, this.label, this.onClick, composer);
        return Za.z_2.a;
    }
}
