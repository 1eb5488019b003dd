/*
 * Wraps one MediaPlayer that is created with the instance and given a completion listener in init.
 * ByteArrayDataSource lets the player read audio held in memory. reset stops and resets the player
 * so it can be reused, while close releases it for good.
 */
package voice.audio

import android.media.MediaDataSource
import android.media.MediaPlayer
import app.ui.actions.DeferredActionRunner

class AudioPlayer(val source: DeferredActionRunner) : AutoCloseable {

    class ByteArrayDataSource(
        private val data: ByteArray
    ) : MediaDataSource() {
        /**
         * Returns -1 once position is at or past the end, otherwise copies at most size bytes;
         * e.g. 10-byte data read at position 8 with size 4 copies 2.
         */
        override fun readAt(position: Long, buffer: ByteArray, offset: Int, size: Int): Int {
            if (position >= data.size) return -1
            val available = data.size - position
            val toCopy = minOf(size, available.toInt())
            System.arraycopy(data, position.toInt(), buffer, offset, toCopy)
            return toCopy
        }

        override fun getSize(): Long = data.size.toLong()

        override fun close() {}
    }

    val player = MediaPlayer()

    init {
        player.setOnCompletionListener(PlayerCompletionListener(this))
    }


    fun reset() {
        val p = player
        // Any failure from stop or reset is discarded, and a throwing stop also skips the reset in
        // the same block.
        runCatching {
            p.stop()
            p.reset()
        }
    }

    /**
     * After release the player cannot be reused; stop() here is guarded so release always runs.
     */
    override fun close() {
        val p = player
        runCatching { p.stop() }
        p.release()
    }
}
