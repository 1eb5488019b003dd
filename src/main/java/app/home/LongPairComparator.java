/*
 * Accepts two Long arguments, unboxes both without using their values, and returns kotlin.Unit; a
 * non-Long argument throws ClassCastException.
 */
package app.home;

public final class LongPairComparator implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        ((Long) first).longValue();
        ((Long) second).longValue();
        return kotlin.Unit.INSTANCE;
    }
}
