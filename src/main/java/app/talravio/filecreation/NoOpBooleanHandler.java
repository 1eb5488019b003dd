/*
 * Accepts a Boolean and discards it; a non-Boolean argument throws ClassCastException, and null
 * throws NullPointerException on unboxing.
 */
package app.talravio.filecreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpBooleanHandler implements Function1 {

    public NoOpBooleanHandler() {
    }

    @Override
    public Object invoke(Object object) {
        ((Boolean) object).booleanValue();
        return Unit.INSTANCE;
    }

}
