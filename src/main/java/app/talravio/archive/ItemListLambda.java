/*
 * Stores the arguments of one PlaybackScreenKt.PlaybackControls call and repeats that call when l
 * runs. The call gets the received composer and the stored changed value with its lowest bit set,
 * passed through y3.t_2.a.
 */
package app.talravio.archive;

import androidx.compose.ui.Modifier;

public final class ItemListLambda implements nb.p_2 {
    public final boolean enabled;
    public final nb.a_2 onClick;
    public final nb.a_2 onLongClick;
    public final Modifier modifier;
    public final int changed;

    /**
     * The parameter order is changed, modifier, onClick, onLongClick, enabled. Swapping the two
     * callbacks compiles, but it would swap the click and long-click handlers.
     */
    public ItemListLambda(int i, Modifier modifier, nb.a_2 function0, nb.a_2 function02, boolean z) {
        this.enabled = z;
        this.onClick = function0;
        this.onLongClick = function02;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).getClass();
        int flags = y3.t_2.a(this.changed | 1);
        nb.a_2 onLongClick = this.onLongClick;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        PlaybackScreenKt.PlaybackControls(flags, modifier, this.onClick, onLongClick, composer, enabled);
        return Za.z_2.a;
    }
}
