package app.javaio

import E4.l
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.availableForRead
import io.ktor.utils.io.cancel
import java.io.InputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import p8.b

/**
 * Calls on the stream block the calling thread inside runBlocking until awaitContent(1) returns.
 */
private class ChannelInputStream(private val channel: ByteReadChannel) : InputStream() {
    override fun close() {
        channel.cancel()
    }

    override fun read(): Int {
        if (channel.isClosedForRead) return -1
        if (channel.readBuffer.exhausted()) {
            runBlocking(EmptyCoroutineContext) { channel.awaitContent(1) }
        }
        // isClosedForRead is checked again because it can change during the blocking wait.
        if (channel.isClosedForRead) return -1

        // Masking maps bytes to 0..255, so a data byte never equals the -1 end marker.
        return channel.readBuffer.readByte().toInt() and 0xff
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (channel.isClosedForRead) return -1
        if (channel.readBuffer.exhausted()) {
            runBlocking(EmptyCoroutineContext) { channel.awaitContent(1) }
        }
        val count = minOf(channel.availableForRead, length)
        val read = channel.readBuffer.readAtMostTo(buffer, offset, offset + count)

        return when {
            // A negative count reports -1 only when isClosedForRead holds; otherwise 0 is returned.
            read < 0 -> when {
                channel.isClosedForRead -> -1
                else -> 0
            }
            else -> read
        }
    }
}
