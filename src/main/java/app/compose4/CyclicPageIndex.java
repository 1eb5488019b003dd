/*
 * Returns the Integer argument modulo a product of multiplier and a freshly drawn random int. Two
 * calls with one input need not agree.
 */
package app.compose4;

import kotlin.jvm.functions.Function1;

public final class CyclicPageIndex implements Function1 {
    public final int multiplier;

    public CyclicPageIndex(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        kotlin.random.Random.Default.getClass();
        return Integer.valueOf(intValue % (kotlin.random.Random.Default.nextInt() * this.multiplier));
    }
}
