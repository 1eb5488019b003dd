/*
 * Declares a checked I/O exception that carries only a message string.
 */
package error;

import java.io.IOException;

public final class AppIOException extends IOException {
    public AppIOException(String message) {
        super(message);
    }
}
