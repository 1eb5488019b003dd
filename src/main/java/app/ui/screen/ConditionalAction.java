/*
 * No-argument action whose behaviour depends on kind. Kinds 0 and 1 choose between callbacks using
 * flag. Every other kind computes a Boolean from two state holders.
 */
package app.ui.screen;

import app.state3.p0_2;

import Za.Unit;

public final class ConditionalAction implements nb.Function0 {

    public final Object first;

    public final Object second;

    public final boolean flag;

    public final int kind;

    public ConditionalAction(final int kind, final Object obj, final Object obj2, final boolean z) {
        this.kind=kind;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override
    public final Object invoke() {
        final Object obj;
        switch(kind) {

            // Kind 1 calls first with second as its argument only when flag is set. Otherwise
            // nothing runs and Unit.a is returned.
            case 1:
                if (this.flag) {
                    ((nb.Function1)this.first).invoke((U.d_2) this.second);
                    return Unit.a;
                }
                obj=Unit.a;
                break;
            // Kind 0 runs the Function0 in first when flag is true and the RecordStartAction in
            // second when it is false, so exactly one of them runs.
            case 0:
                if (this.flag) {
                    ((nb.Function0)this.first).invoke();

                    return Unit.a;
                }
                ((RecordStartAction)this.second).invoke();

                return Unit.a;
            default:
                // True only when flag is false, first holds false and second holds 0. For example,
                // flag false, first false and second 2 yields false.
                obj = Boolean.valueOf((!this.flag && !((Boolean)((p0_2)this.first).getValue()).booleanValue() && ((Number)((p0_2)this.second).getValue()).intValue() == 0));
                break;
        }
        return obj;
    }
}
