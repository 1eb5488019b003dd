/*
 * A view model hands items to send or trySend; each is paired with the limiter's current wait and
 * queued on an unlimited channel that its owner reads through requests. The limiter is built
 * lazily, so the factory is first called at the first send or increaseCount. Checking and counting
 * are separate: send only reads the status, and counting a request takes its own increaseCount
 * call.
 */
package app.utils.ratelimit

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.function.Supplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Puts a view model's requests through the [RateLimiter] of one feature ([key]): each request sent
 * comes out of [requests] paired with the wait it must keep (0 when it may run now, else the time
 * left in milliseconds). The limiter is built by [factory] on the owner's scope ([extras]).
 */
class RateLimitedSender<T>(
    @JvmField val extras: ViewModel,
    @JvmField val key: ChatMode,
    @JvmField val factory: RateLimiter.RateLimiterFactory,
    @StringRes private val limitMessage: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val rateLimiter: RateLimiter by lazy { factory.create(key, LifecycleOwnerProvider(this) as Supplier<CoroutineScope>) }

    /**
     * Unlimited capacity, so send never waits for room and items pile up while nobody reads
     * requests.
     */
    private val channel = Channel<Pair<Long, T>>(Channel.UNLIMITED)

    /** Each request paired with its wait (0 = go). */
    val requests: ReceiveChannel<Pair<Long, T>> = channel

    /** Checks the limit now and hands the request on with the wait it found. */
    suspend fun send(item: T) {
        // The wait is read before queuing, so it reflects the count at send time, not when the
        // item is later received.
        channel.send(rateLimiter.checkRateLimitStatus() to item)
    }

    /** [send] from outside a coroutine, on the owner's scope. */
    fun trySend(item: T) {
        extras.viewModelScope.launch { send(item) }
    }

    /** Counts one finished request against the limit. */
    suspend fun increaseCount() = rateLimiter.increaseCount()

    /** The feature's limit message shown while a wait is left. */
    fun formatLeftTime(context: Context, leftTime: Long): String = context.getString(limitMessage)
}
