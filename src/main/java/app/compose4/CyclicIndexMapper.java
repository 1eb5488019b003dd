/*
 * Maps an Integer argument to its remainder against a random int times multiplier. The random int
 * is drawn anew on every call, so the same input can give different results.
 */
package app.compose4;

import kotlin.jvm.functions.Function1;

public final class CyclicIndexMapper implements Function1 {
    public final int multiplier;

    public CyclicIndexMapper(int multiplier) {
        this.multiplier = multiplier;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        kotlin.random.Random.Default.getClass();
        return Integer.valueOf(intValue % (kotlin.random.Random.Default.nextInt() * this.multiplier));
    }
}
