/*
 * Blocking InputStream over the channel: reads return -1 when i() holds, wait in runBlocking on
 * c(1) when g().q() holds, then read from g().
 */
package app.javaio

import E4.l
import io.ktor.utils.io.d_2
import java.io.InputStream
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import p8.b

private class ChannelInputStream(private val channel: d_2) : InputStream() {
    override fun close() {
        channel.b()
    }

    override fun read(): Int {
        if (channel.i()) return -1
        if (channel.g().q()) {
            runBlocking(EmptyCoroutineContext) { channel.c(1) }
        }
        if (channel.i()) return -1

        // Masking with 0xff yields 0..255, so a byte of -1 returns 255, not the end marker.
        return channel.g().readByte().toInt() and 0xff
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        if (channel.i()) return -1
        if (channel.g().q()) {
            runBlocking(EmptyCoroutineContext) { channel.c(1) }
        }
        val count = minOf(channel.l(), length)
        val read = channel.g().k1(offset, offset + count, buffer)

        // A negative copy count becomes -1 when i() holds, otherwise 0.
        return when {
            read < 0 -> when {
                channel.i() -> -1
                else -> 0
            }
            else -> read
        }
    }
}
