/*
 * Adapts a CompareFunction to java.util.Comparator. Compare hands both objects to the function and
 * returns the int value of the Number it yields.
 */
package app.platform.view;

import java.util.Comparator;

public final class ComparatorAdapter implements Comparator {
    public final CompareFunction function;

    public ComparatorAdapter(CompareFunction function) {
        this.function = function;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return ((Number) this.function.invoke(obj, obj2)).intValue();
    }
}
