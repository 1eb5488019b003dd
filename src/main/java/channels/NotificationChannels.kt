/*
 * Holds a preparation step that does nothing, so it can be called any number of times.
 */
package channels

/**
 * The step the push service runs before it builds its notification channel (API 26 and later).
 * The channel itself, id "vira", comes from [ChannelBuilder.build]; creating one that exists
 * already changes nothing, so there is nothing to prepare here.
 */
object NotificationChannels {
    fun ensureCreated() = Unit
}
