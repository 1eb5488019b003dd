package app.ui.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableIntState;

/**
 * Adapts a value into an int written to the MutableIntState target: type 0 takes an Integer, any other type
 * takes a packed androidx.compose.ui.layout.LayoutCoordinates.
 */
public final class IntTargetCallback implements Function1 {
    public final int type;
    public final MutableIntState arg2;

    public IntTargetCallback(final int i, final MutableIntState arg2) {
        this.type = i;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.type) {
            case 0 -> {
                int intValue = (Integer) obj;

                this.arg2.setIntValue(intValue);

                return Unit.INSTANCE;
            }
            case 1 -> {
                final androidx.compose.ui.layout.LayoutCoordinates packed = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(packed, "it");

                // lower 32 bits of the packed value
                final int n = (int) (app.state.LayoutSizes.packedSize(packed) & 0xffffffffL);

                this.arg2.setIntValue(n);
                return Unit.INSTANCE;
            }
            default -> {
                final androidx.compose.ui.layout.LayoutCoordinates packed = (androidx.compose.ui.layout.LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(packed, "it");

                // lower 32 bits of the packed value
                final int n2 = (int) (app.state.LayoutSizes.packedSize(packed) & 0xffffffffL);

                this.arg2.setIntValue(n2);
                return Unit.INSTANCE;
            }
        }
    }
}
