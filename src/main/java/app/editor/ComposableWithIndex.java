/*
 * Draws the file picker section with this composable lambda, from a content action, a modifier, an
 * index and a nullable count captured at construction.
 */
package app.editor;

import androidx.compose.ui.f_2;

public final class ComposableWithIndex implements nb.p_2 {
    public final nb.a_2 content;
    public final f_2 modifier;
    public final int index;
    public final Integer count;
    public final int changed;
    public final int flags;

    public ComposableWithIndex(nb.a_2 content, f_2 modifier, int index, Integer count, int changed, int flags) {
        this.content = content;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The mask gets its lowest bit set, while flags is forwarded unchanged as the last
        // argument.
        FilePickerSection.FilePickerContent(this.content, this.modifier, this.index, this.count, composer, y3.t_2.a(this.changed | 1), this.flags);
        return Za.z_2.a;
    }
}
