package ui;

import Za.Unit;

import d4.n_2;
import d4.x_2;

import nb.Function2;

/** Consumes the pointer change when its position has moved. */
public final class FinishIfIdle implements Function2 {
    @Override // nb.Function2
    public final Object l(Object changeObject, Object offsetObject) {
        x_2 change = (x_2) changeObject;
        Q3.c_2 offset = (Q3.c_2) offsetObject;
        // Consumes the change only when the computed offset is nonzero; a zero offset leaves it
        // unconsumed.
        if (!Q3.c_2.d(n_2.f(change, false), 0L)) {
            change.a();
        }
        return Unit.a;
    }
}
