package app.melririx.newaudio;

import h4.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.state3.m0_2;

/**
 * Forwards an index to target.m, either unpacked from a packed s_2 value (kind 0) or taken
 * directly as an Integer (any other kind).
 */
public final class IndexForwarder implements Function1 {

    public final int kind;
    public final m0_2 target;

    public IndexForwarder(int kind, m0_2 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                s_2 index = (s_2) value;
                Intrinsics.checkNotNullParameter(index, "it");
                // lower 32 bits of the packed value
                int i = (int) (index.a() & 0xFFFFFFFFL);
                target.m(i);
                return Unit.INSTANCE;
            }
            default: {
                int intValue = (Integer) value;
                target.m(intValue);
                return Unit.INSTANCE;
            }
        }
    }
}
