package app.home;

/**
 * Takes two longs, unboxes them, and returns the unit value; it performs no comparison.
 */
public final class LongPairComparator implements nb.p_2 {
    @Override
    public final Object l(Object first, Object second) {
        ((Long) first).longValue();
        ((Long) second).longValue();
        return Za.z_2.a;
    }
}
