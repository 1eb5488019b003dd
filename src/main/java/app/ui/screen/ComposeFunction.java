/*
 * Re-invokes one of two composables with the captured content and changed value, choosing between
 * them by kind.
 */
package app.ui.screen;

import Za.Unit;

public final class ComposeFunction implements nb.Function2 {

    public final F5.O_2 content;
    public final int kind;
    public final int changed;

    public ComposeFunction(final F5.O_2 content, final int changed, final int kind) {
        this.kind = kind;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        final int kind = this.kind;
        final y3.k_2 composer = (y3.k_2) obj;
        ((Integer) obj2).intValue();
        switch(kind) {
            case 0:
            {
                // Kind 0 returns from inside the switch. Any other kind falls out of the switch to
                // the X.d_2.c call below, which gets the same content and the same flags computed
                // from changed | 1.
                final int flags = y3.t_2.a(this.changed | 1);
                RecorderScreen.RecorderContent(this.content, composer, flags);
                return Unit.a;
            }
            default:
        }
        final int defaultFlags = y3.t_2.a(this.changed | 1);
        X.d_2.c(this.content, composer, defaultFlags);
        return Unit.a;
    }
}
