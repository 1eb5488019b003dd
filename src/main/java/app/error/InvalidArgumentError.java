/*
 * An IllegalArgumentException subclass built from a message string alone, without a cause.
 */
package app.error;

public final class InvalidArgumentError extends IllegalArgumentException {
    public InvalidArgumentError(String message) {
        super(message);
    }
}
