package app.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ConditionalAction implements kotlin.jvm.functions.Function0 {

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

            case 1:
                // Kind 1: when flag is set, calls first with second; otherwise nothing happens.
                if (this.flag) {
                    ((kotlin.jvm.functions.Function1)this.first).invoke((U.d_2) this.second);
                    return Unit.INSTANCE;
                }
                obj=Unit.INSTANCE;
                break;
            case 0:
                // Kind 0: when flag is set, runs first; otherwise runs the record action.
                if (this.flag) {
                    ((kotlin.jvm.functions.Function0)this.first).invoke();

                    return Unit.INSTANCE;
                }
                ((RecordStartAction)this.second).invoke();

                return Unit.INSTANCE;
            default:
                // True only when flag is false, the first state is false and the second state is
                // 0.
                obj = Boolean.valueOf((!this.flag && !((Boolean)((MutableState)this.first).getValue()).booleanValue() && ((Number)((MutableState)this.second).getValue()).intValue() == 0));
                break;
        }
        return obj;
    }
}
