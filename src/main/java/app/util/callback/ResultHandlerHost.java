/*
 * Declares a nested callback that receives a ValueProvider carrying its result.
 */
package app.util.callback;

public interface ResultHandlerHost<T> {
    interface ResultHandler<T> {
        void onResult(ValueProvider<T> valueProvider);
    }
}
