/*
 * Draws the delete-file bottom sheet with this composable lambda, from a modifier, two actions, a
 * title and flags captured at construction.
 */
package app.editor;

import androidx.compose.ui.f_2;

public final class ComposableWithTitle implements nb.p_2 {
    public final f_2 modifier;
    public final nb.a_2 onFirst;
    public final nb.a_2 onSecond;
    public final String title;
    public final int changed;
    public final int flags;

    public ComposableWithTitle(f_2 modifier, nb.a_2 onFirst, nb.a_2 onSecond, String title, int changed, int flags) {
        this.modifier = modifier;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.title = title;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The mask gets its lowest bit set, while flags is forwarded unchanged after it.
        DeleteFileBottomSheetKt.DeleteFileBottomSheet(this.modifier, this.onFirst, this.onSecond, this.title, composer, y3.t_2.a(this.changed | 1), this.flags);
        return Za.z_2.a;
    }
}
