/*
 * Callback that stores an int into a MutableIntState, taking it from a layout size in mode 0 or
 * from a Number argument in every other mode.
 */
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
                // A null argument fails here, before the state is written.
                Intrinsics.checkNotNullParameter(connected, "it");
                // Lower 32 bits of the packed value
                int intValue = (int) (app.drawing2.DrawCalls.layoutSize(connected) & 4294967295L);
                this.target.setIntValue(intValue);
                return Unit.INSTANCE;
            case 1:
                // Modes 1 and above behave identically; a non-Number argument throws
                // ClassCastException and leaves the state unchanged.
                this.target.setIntValue(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                this.target.setIntValue(((Number) obj).intValue());
                return Unit.INSTANCE;
        }
    }
}
