/*
 * Unchecked exception for startup failures; the constructors accept a message, a cause, or both.
 */
package startup;

public final class StartupException extends RuntimeException {

    public StartupException(String message) {
        super(message);
    }

    public StartupException(Throwable throwable) {
        super(throwable);
    }

    public StartupException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
