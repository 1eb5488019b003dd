package ui;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerEventKt;
import androidx.compose.ui.input.pointer.PointerInputChange;

import kotlin.jvm.functions.Function2;

/** Consumes the pointer change when its position has moved. */
public final class FinishIfIdle implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object changeObject, Object offsetObject) {
        PointerInputChange change = (PointerInputChange) changeObject;
        // Consumes the change only when the computed offset is nonzero (its packed value is not
        // Offset.Zero's 0); a zero offset leaves it unconsumed.
        if (PointerEventKt.positionChange(change) != 0L) {
            change.consume();
        }
        return Unit.INSTANCE;
    }
}
