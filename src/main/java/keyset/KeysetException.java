/*
 * An unchecked exception carrying a message and, optionally, a cause, so methods that throw it
 * need not declare it.
 */
package keyset;

public final class KeysetException extends RuntimeException {
    public KeysetException(String message) {
        super(message);
    }

    public KeysetException(String message, Throwable cause) {
        super(message, cause);
    }
}
