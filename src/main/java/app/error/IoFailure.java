/*
 * An IOException subclass built from a message. Its final getCause always returns null, whatever
 * cause is set.
 */
package app.error;

import java.io.IOException;

public class IoFailure extends IOException {
    public IoFailure(String str) {
        super(str);
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return null;
    }
}
