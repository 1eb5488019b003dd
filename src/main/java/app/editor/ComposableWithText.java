package app.editor;

import androidx.compose.ui.f_2;

/**
 * Recomposition lambda for the rename content sheet; it keeps the arguments of one call so the
 * same call can be replayed with a fresh composer.
 */
public final class ComposableWithText implements nb.p_2 {
    public final String text;
    public final boolean enabled;
    public final nb.l_2 onChange;
    public final f_2 modifier;
    public final int changed;

    public ComposableWithText(String text, boolean enabled, nb.l_2 onChange, f_2 modifier, int changed) {
        this.text = text;
        this.enabled = enabled;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The low bit is forced on in the changed mask before it is passed on, and the incoming
        // changed argument is read but ignored.
        RenameFileContentBottomSheetKt.RenameFileContentBottomSheet(this.text, this.enabled, this.onChange, this.modifier, composer, y3.t_2.a(this.changed | 1));
        return Za.z_2.a;
    }
}
