package ui;

import kotlin.Unit;

import d4.n_2;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

/** Consumes the pointer change when its position has moved. */
public final class FinishIfIdle implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changeObject, Object offsetObject) {
        PointerInputChange change = (PointerInputChange) changeObject;
        androidx.compose.ui.geometry.Offset offset = (androidx.compose.ui.geometry.Offset) offsetObject;
        // Consumes the change only when the computed offset is nonzero; a zero offset leaves it
        // unconsumed.
        if (!Q3.c_2.d(n_2.f(change, false), 0L)) {
            change.a();
        }
        return Unit.INSTANCE;
    }
}
