/*
 * Fails the given future with a Retrofit HttpException, which waiting callers then receive as the
 * cause.
 */
package app.ui.screen;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;

public final class FutureErrorUtils {

    public static void completeExceptionally(final CompletableFuture future, final HttpException th) {
        future.completeExceptionally(th);
    }
}
