/*
 * Draws a row of icon buttons with this composable lambda. It passes a kind, an index, an action,
 * a modifier and two long offsets straight through, along with two masks.
 */
package app.editor;

import androidx.compose.ui.f_2;

public final class ComposableWithOffsets implements nb.p_2 {
    public final int kind;
    public final int index;
    public final nb.a_2 action;
    public final f_2 modifier;
    public final long startOffset;
    public final long endOffset;
    public final int changed;
    /**
     * This second mask is forwarded unchanged as the last argument, while changed gets its lowest
     * bit set.
     */
    public final int changedTwo;

    public ComposableWithOffsets(int kind, int index, nb.a_2 action, f_2 modifier, long startOffset, long endOffset, int changed, int changedTwo) {
        this.kind = kind;
        this.index = index;
        this.action = action;
        this.modifier = modifier;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.changed = changed;
        this.changedTwo = changedTwo;
    }

    @Override
    public final Object l(Object composerArg, Object changedArg) {
        y3.k_2 composer = (y3.k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The order here matches the constructor, except that the composer and updated mask sit
        // between the offsets and changedTwo.
        DialogComposables.IconButtonRow(this.kind, this.index, this.action, this.modifier, this.startOffset, this.endOffset, composer, y3.t_2.a(this.changed | 1), this.changedTwo);
        return Za.z_2.a;
    }
}
