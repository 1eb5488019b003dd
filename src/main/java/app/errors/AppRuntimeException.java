/*
 * Unchecked exception that carries either a message or a wrapped cause.
 */
package app.errors;

public class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(String message) {
        super(message);
    }

    public AppRuntimeException(Throwable cause) {
        super(cause);
    }
}
