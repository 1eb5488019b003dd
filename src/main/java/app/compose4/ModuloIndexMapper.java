/*
 * Reduces an Integer index with %, so 7 % 3 gives 1. A zero divisor throws ArithmeticException.
 */
package app.compose4;

import kotlin.jvm.functions.Function1;

public final class ModuloIndexMapper implements Function1 {
    public final int divisor;

    public ModuloIndexMapper(int divisor) {
        this.divisor = divisor;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Integer) obj).intValue() % this.divisor);
    }
}
