/*
 * A lambda that replays one of two composables with the arguments captured at construction. The
 * first constructor sets variant 0 and renders ExportActions; the second sets variant 1 and
 * renders ToggleRow. l receives the composer and an Integer, and only checks that the Integer is
 * not null. It then passes the stored flags, with bit 0 set, through y3.t_2.a.
 */
package app.gallery;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.toggle.ToggleItem;
import app.toggle.ToggleRowKt;

public final class ScopedContentLambda implements nb.p_2 {

    public final int variant;

    public final boolean flag;

    /**
     * param and callback hold different types per variant. For variant 0 they hold close and
     * exportToGallery; for variant 1, the ToggleItem and onChange. l casts them back to match.
     */
    public final Object param;

    public final Function callback;

    public final androidx.compose.ui.f_2 modifier;

    public final int flags;

    public ScopedContentLambda(int flags, androidx.compose.ui.f_2 modifier, Function0 close, Function0 exportToGallery, boolean flag) {
        this.variant = 0;
        this.flag = flag;
        this.param = close;
        this.callback = exportToGallery;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).getClass();
                // flags | 1 sets the lowest bit before conversion and leaves the other bits
                // unchanged; for example, flags 6 becomes 7.
                int i = y3.t_2.a(this.flags | 1);
                Function0 exportToGallery = (Function0) this.callback;
                androidx.compose.ui.f_2 modifier = this.modifier;
                boolean z = this.flag;
                // The argument order differs from the constructor: the converted flags come first
                // and the boolean flag comes last.
                ExportActionsKt.ExportActions(i, modifier, (Function0) this.param, exportToGallery, composer, z);
                return Unit.a;
            }
            default: {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).getClass();
                int i = y3.t_2.a(this.flags | 1);
                ToggleItem item = (ToggleItem) this.param;
                Function1 onChange = (Function1) this.callback;
                androidx.compose.ui.f_2 modifier = this.modifier;
                ToggleRowKt.ToggleRow(item, this.flag, onChange, modifier, composer, i);
                return Unit.a;
            }
        }
    }

    /**
     * Any variant value other than 0 takes the default branch, so the 1 set here selects
     * ToggleRow.
     */
    public ScopedContentLambda(ToggleItem item, boolean flag, Function1 onChange, androidx.compose.ui.f_2 modifier, int flags) {
        this.variant = 1;
        this.param = item;
        this.flag = flag;
        this.callback = onChange;
        this.modifier = modifier;
        this.flags = flags;
    }
}
