/*
 * Completes the given future with value. The call has no effect if the future is already done.
 */
package app.ui.screen;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {

    public static void complete(final CompletableFuture future, final Object value) {
        future.complete(value);
    }
}
