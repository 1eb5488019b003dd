/*
 * Declares an unchecked exception that carries only a message string, with no cause.
 */
package error;

public final class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String message) {
        super(message);
    }
}
