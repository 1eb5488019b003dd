/*
 * Supplies a value of type T each time get is called.
 */
package app.util.callback;

public interface ValueProvider<T> {
    T get();
}
