/*
 * Declares a single no-argument get that returns a value of type T.
 */
package app.function;

public interface Supplier <T> {

    T get();

}
