/*
 * A two-argument callback that draws one of two screens with the composer it receives. Kind 0
 * calls ArchiveDetailScreen.Content with the host and two strings. Any other kind calls
 * PaletteScreen.Content with a modifier, a palette state and a click handler.
 */
package archive.detail;

import app.ui.actions.ClickLambda;

import model.PaletteState;

import palette.PaletteScreen;

public final class ComposableAction implements nb.p_2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposableAction(Object first, Object second, Object third, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    @Override
    public final Object l(Object block, Object any) {

        int idx = this.kind;
        y3.k_2 composer = (y3.k_2) block;
        Integer changed = (Integer) any;
        // The stored objects are cast differently in each branch, so the kind given at
        // construction must match what first, second and third hold, or a ClassCastException
        // follows.
        switch (idx) {
            case 0: {
                changed.intValue();
                // Both branches set bit 0 of flags before passing it through y3.t_2.a; for example
                // flags 6 becomes 7.
                int arcItemsVal = y3.t_2.a(this.flags | 0x1);
                ArchiveDetailScreen.Content((F5.O_2) this.first,
                        (String) this.second, (String) this.third, composer, arcItemsVal);
                return Za.z_2.a;
            }
            default:
                ((Number) changed).intValue();
                int i = y3.t_2.a(this.flags | 0x1);
                PaletteState paletteState = (PaletteState) this.second;
                ClickLambda onClick = (ClickLambda) this.third;
                PaletteScreen.Content((androidx.compose.ui.f_2) this.first, paletteState, onClick, composer, i);
                return Za.z_2.a;
        }
    }
}
