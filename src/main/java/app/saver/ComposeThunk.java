/*
 * Re-runs one of two composables with stored arguments when called with a composer. Id 0 calls
 * showSubmitRow with content as the action; any other id calls brushSizeSection with content as
 * the CanvasState.
 */
package app.saver;

import app.drawing.CanvasState;
import app.palette.editbrush.EditBrushScreenKt;

public final class ComposeThunk implements nb.p_2 {
    public final int id;
    public final Object content;
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;

    public ComposeThunk(Object obj, androidx.compose.ui.f_2 modifier, int i, int id) {
        this.id = id;
        this.content = obj;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // nb.p_2
    public final Object l(Object obj, Object second) {
        switch (this.id) {
            case 0:
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) second).getClass();
                // Both cases set bit 1 of flags before passing it to y3.t_2.a, leaving the field
                // unchanged. The two calls take their arguments in different orders.
                int changedFlags = y3.t_2.a(this.flags | 1);
                nb.a_2 action = (nb.a_2) this.content;
                SubmitForm.showSubmitRow(changedFlags, this.modifier, action, composer);
                return Za.z_2.a;
            default:
                ((Integer) second).getClass();
                EditBrushScreenKt.brushSizeSection((CanvasState) this.content, this.modifier, (y3.k_2) obj, y3.t_2.a(this.flags | 1));
                return Za.z_2.a;
        }
    }
}
