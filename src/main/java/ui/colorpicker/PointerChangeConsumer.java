/*
 * On each call, decides whether to call a() on the x_2 change, using Offset.d to compare
 * d4.n_2.f(change, false) with 0L; it always returns Unit.
 */
package ui.colorpicker;

import d4.x_2;

import Q3.Offset;

import Za.Unit;

import ob.Intrinsics;

import nb.Function2;

public final class PointerChangeConsumer implements Function2 {
    public PointerChangeConsumer() {
    }

    @Override // nb.Function2
    public final Object invoke(Object obj, Object obj2) {
        x_2 change = (x_2) obj;
        Offset offset = (Offset) obj2;
        Intrinsics.f(change, "change");
        // consume the change only when it actually moved
        if (!Offset.d(d4.n_2.f(change, false), 0L)) {
            change.a();
        }
        return Unit.a;
    }
}
