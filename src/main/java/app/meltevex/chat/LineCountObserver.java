package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Does nothing while enabled is true, so the state keeps its last value.
 */
public final class LineCountObserver implements Function1 {
    public final boolean enabled;
    public final y3.p0_2 state;

    public LineCountObserver(y3.p0_2 state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override // nb.Function1
    public final Object invoke(Object value) {
        s4.B_2 layoutResult = (s4.B_2) value;
        Intrinsics.checkNotNullParameter(layoutResult, "textLayoutResult");
        if (!this.enabled) {
            // True only for more than two, so exactly two gives false.
            this.state.setValue(Boolean.valueOf(layoutResult.b.f > 2));
        }
        return Unit.INSTANCE;
    }
}
