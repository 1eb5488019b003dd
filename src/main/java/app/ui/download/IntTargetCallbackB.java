/*
 * Writes an int into a MutableIntState when invoked as a one-argument function. Type 0 stores the
 * passed Integer as it is. Every other type treats the argument as LayoutCoordinates and stores
 * the low 32 bits of app.state.LayoutSizes.packedSize for it.
 */
package app.ui.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableIntState;

public final class IntTargetCallbackB implements Function1 {
    /**
     * Set at construction and checked only against 0, so 1 or any other value takes the
     * coordinates branch.
     */
    public final int type;
    public final MutableIntState arg2;

    public IntTargetCallbackB(final int i, final MutableIntState arg2) {
        this.type = i;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(final Object obj) {
        switch (this.type) {
            case 0 -> {
                // Unboxing throws if obj is null or is not an Integer.
                int intValue = (Integer) obj;

                this.arg2.setIntValue(intValue);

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
