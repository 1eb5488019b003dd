package app.compose.modifier;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;

/**
 * Every mode writes an int into the same target; only mode 0 needs to unpack it from an LayoutCoordinates.
 */
public final class ValueSetterAction implements Function1 {
    public final int mode;
    public final MutableIntState target;

    public ValueSetterAction(int i, MutableIntState archiveCounter) {
        this.mode = i;
        this.target = archiveCounter;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                LayoutCoordinates connected = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(connected, "it");
                MutableIntState archiveCounter = this.target;
                // Lower 32 bits of the packed value
                int intValue = (int) (app.drawing2.DrawCalls.layoutSize(connected) & 4294967295L);
                archiveCounter.setIntValue(intValue);
                return Unit.INSTANCE;
            case 1:
                int intValue2 = ((Number) obj).intValue();
                MutableIntState archiveCounter2 = this.target;
                archiveCounter2.setIntValue(intValue2);
                return Unit.INSTANCE;
            // Modes 2 and above act the same as mode 1.
            default:
                int intValue3 = ((Number) obj).intValue();
                MutableIntState archiveCounter3 = this.target;
                archiveCounter3.setIntValue(intValue3);
                return Unit.INSTANCE;
        }
    }
}
