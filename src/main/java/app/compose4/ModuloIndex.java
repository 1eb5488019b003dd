/*
 * Returns the Integer argument modulo divisor. Java's % keeps the sign of the input, so -7 % 3
 * gives -1.
 */
package app.compose4;

import kotlin.jvm.functions.Function1;

public final class ModuloIndex implements Function1 {
    public final int divisor;

    public ModuloIndex(int divisor) {
        this.divisor = divisor;
    }

    @Override
    public final Object invoke(Object obj) {
        return Integer.valueOf(((Integer) obj).intValue() % this.divisor);
    }
}
