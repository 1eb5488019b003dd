/*
 * No-argument action on a holder from the bottomsheet package. Kind 1 returns the result of
 * holder.a.b(). Every other kind calls holder.b() and returns Unit.a.
 */
package app.ui.screen;

import bottomsheet.b0_2;

import Za.Unit;

public final class ResetAction implements nb.Function0 {

    public final int kind;

    public final b0_2 holder;

    public ResetAction(final b0_2 holder, final int kind) {
        this.kind=kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {

        int kind=this.kind;

        switch(kind)
        {
            case 1:
            {
                // Only this kind returns the callee's result instead of Unit.a.
                return this.holder.a.b();
            }
            case 0:
            case 2:
            default:
            {
                this.holder.b();
                return Unit.a;
            }
        }
    }
}
