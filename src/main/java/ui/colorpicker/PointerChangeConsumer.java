package ui.colorpicker;

import androidx.compose.ui.input.pointer.PointerInputChange;

import androidx.compose.ui.geometry.Offset;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

/**
 * Pointer callback that leaves stationary changes unconsumed; the offset argument is not used.
 */
public final class PointerChangeConsumer implements Function2 {
    public PointerChangeConsumer() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        PointerInputChange change = (PointerInputChange) obj;
        Offset offset = (Offset) obj2;
        Intrinsics.checkNotNullParameter(change, "change");
        // consume the change only when it actually moved
        if (!Offset.d(d4.n_2.f(change, false), 0L)) {
            change.a();
        }
        return Unit.INSTANCE;
    }
}
