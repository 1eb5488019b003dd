package app.grid;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 stores the received value; kind 1 stores a position taken from the layout coordinates,
// moved down by the element's height.
public final class LayoutPositionUpdater implements Function1 {
    public final int kind;
    public final MutableState position;

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Kind 0 unwraps the value and wraps it again in a new instance before storing it.
                long value = ((yb.b_2) p0).a;
                this.position.setValue(new yb.b_2(value));
                return Unit.INSTANCE;
            }
            default: {
                h4.s_2 coordinates3 = (h4.s_2) p0;
                Intrinsics.checkNotNullParameter(coordinates3, "layoutCoordinates");
                // The y coordinate adds the element's height, taken from the low 32 bits of its
                // packed size, so the position sits at the element's bottom edge.
                long offset = E4.j_2.b(qb.b_2.b(Q3.c_2.f(A3.c_2.D(coordinates3))),
                        qb.b_2.b(Q3.c_2.g(A3.c_2.D(coordinates3))) + (int) (coordinates3.a() & 0xffffffffL));
                E4.i_2 position3 = new E4.i_2(offset);
                this.position.setValue(position3);
                return Unit.INSTANCE;
            }
        }
    }

    public LayoutPositionUpdater(MutableState target, int kind) {
        super();
        this.kind = kind;
        this.position = target;
    }
}
