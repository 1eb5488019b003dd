/*
 * Stores the arguments of one ContentKt.ContentArea call and repeats that call when l runs,
 * passing the received composer. Only changed is adjusted before the call.
 */
package app.talravio.archive;

import androidx.compose.ui.Modifier;

public final class ContentLambda implements nb.p_2 {
    public final int labelRes;
    public final int iconRes;
    public final nb.a_2 onClick;
    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final int changed;
    public final int defaults;

    public ContentLambda(int i, int i2, nb.a_2 function0, Modifier modifier, long j, long j2, int i3, int i4) {
        this.labelRes = i;
        this.iconRes = i2;
        this.onClick = function0;
        this.modifier = modifier;
        this.containerColor = j;
        this.contentColor = j2;
        this.changed = i3;
        this.defaults = i4;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).getClass();
        // The lowest bit is set first, so changed 2 becomes 3 before it goes through y3.t_2.a.
        int flags = y3.t_2.a(this.changed | 1);
        long j = this.contentColor;
        int i = this.defaults;
        // defaults is passed exactly as stored, without the bit change applied to changed.
        ContentKt.ContentArea(this.labelRes, this.iconRes, this.onClick, this.modifier, this.containerColor, j, composer, flags, i);
        return Za.z_2.a;
    }
}
