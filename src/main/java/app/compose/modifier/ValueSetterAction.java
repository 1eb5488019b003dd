package app.compose.modifier;

import h4.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state3.m0_2;

/**
 * Every mode writes an int into the same target; only mode 0 needs to unpack it from an s_2.
 */
public final class ValueSetterAction implements Function1 {
    public final int mode;
    public final m0_2 target;

    public ValueSetterAction(int i, m0_2 archiveCounter) {
        this.mode = i;
        this.target = archiveCounter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                s_2 connected = (s_2) obj;
                Intrinsics.checkNotNullParameter(connected, "it");
                m0_2 archiveCounter = this.target;
                // Lower 32 bits of the packed value
                int intValue = (int) (connected.a() & 4294967295L);
                archiveCounter.m(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                m0_2 archiveCounter2 = this.target;
                archiveCounter2.m(intValue2);
                return Unit.INSTANCE;
            // Modes 2 and above act the same as mode 1.
            default:
                int intValue3 = ((Number) obj).intValue();
                m0_2 archiveCounter3 = this.target;
                archiveCounter3.m(intValue3);
                return Unit.INSTANCE;
        }
    }
}
