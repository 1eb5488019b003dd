package app.melririx.newaudio;

import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableIntState;

/**
 * Forwards an index to target, either the lower half of the layout's packed size (kind 0) or taken
 * directly as an Integer (any other kind).
 */
public final class IndexForwarder implements Function1 {

    public final int kind;
    public final MutableIntState target;

    public IndexForwarder(int kind, MutableIntState target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                LayoutCoordinates index = (LayoutCoordinates) value;
                Intrinsics.checkNotNullParameter(index, "it");
                // lower 32 bits of the packed value
                int i = (int) (app.state.LayoutSizes.packedSize(index) & 0xFFFFFFFFL);
                target.setIntValue(i);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = (Integer) value;
                target.setIntValue(intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
