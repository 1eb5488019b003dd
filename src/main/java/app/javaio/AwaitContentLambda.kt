/*
 * Reads from the channel's source into pending until minBytes are buffered or input ends.
 */
package app.javaio

import io.ktor.utils.io.q_2
import java.io.EOFException
import ra.a

internal suspend fun awaitContentLoop(channel: RawSourceChannel, minBytes: Int) {
    val source = channel.source
    var read = 0L
    while (channel.pending.a() < minBytes && read >= 0) {
        read = try {
            source.S(channel.pending, Long.MAX_VALUE)
        } catch (_: EOFException) {
            -1L
        }
    }
    // On end of input, including an EOFException, closes the source and stores q_2(null) as the
    // result.
    if (read == -1L) {
        source.close()
        channel.lock.c()
        channel.result = q_2(null)
    }
}
