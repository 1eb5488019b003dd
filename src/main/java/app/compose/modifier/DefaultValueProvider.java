/*
 * Returns a value picked by the integer mode when invoked with no arguments. Mode 1 gives Unit,
 * mode 2 gives the result of b_2.b0 on two static values, and mode 0 or any other mode gives
 * j_2.m(0).
 */
package app.compose.modifier;

import E2.j_2;
import H7.b_2;
import result.c_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.state3.s1_2;

public final class DefaultValueProvider implements Function0 {
    public final int mode;

    public DefaultValueProvider(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return j_2.m(0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                return b_2.b0(c_2.c_3.b, s1_2.a);
            default:
                return j_2.m(0);
        }
    }
}
