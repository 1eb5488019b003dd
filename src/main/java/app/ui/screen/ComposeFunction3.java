/*
 * Dispatches a recomposition call to one of four composables chosen by kind. Each composable takes
 * two captured values held as Object and cast only when invoke runs. Every branch casts the first
 * argument to the composer type and computes changed from flags | 1 through y3.t_2.a. It then
 * forwards the two values in the order that composable expects.
 */
package app.ui.screen;

import B.i1_2;

import Za.Unit;

public final class ComposeFunction3 implements nb.Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final int flags;

    /**
     * The order is flags, kind, then the two values. first and second must have the types that the
     * chosen kind casts them to, or invoke throws ClassCastException.
     */
    public ComposeFunction3(final int flags, int kind, final Object component1, final Object component2) {
        this.kind=kind;
        this.first = component1;
        this.second = component2;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        switch (this.kind) {
            case 0:
            {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                int changed = y3.t_2.a(this.flags | 1);
                nb.Function0 action = (nb.Function0) this.first;
                // For kind 0, first is the click action and second is the Modifier. ActionButton
                // takes changed as its first argument and the composer as its last, unlike the
                // other branches.
                RecorderScreen.ActionButton(changed, (androidx.compose.ui.Modifier) this.second, action, composer);
                return Unit.a;
            }
            case 1:
            {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                int changed = y3.t_2.a(this.flags | 1);
                P1.b_2 value = (P1.b_2) this.second;
                P1.f_2.a((O1.w) this.first, value, composer, changed);
                return Unit.a;
            }
            case 2:
            {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                int changed = y3.t_2.a(this.flags | 1);
                final i1_2 padding = (i1_2) this.second;

                h2.j_2.c((h2.l_2) this.first, padding, composer, changed);
                return Unit.a;
            }
            // Any kind other than 0, 1 or 2 lands here.
            default:
            {
                y3.k_2 composer = (y3.k_2) obj;
                ((Integer) obj2).intValue();
                int changed = y3.t_2.a(this.flags | 1);
                p0.e_2.e((p0.p_2) this.first, (B.p_2) this.second, composer, changed);
                return Unit.a;
            }
        }
    }
}
