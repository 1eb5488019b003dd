package common

import android.content.Context
import android.os.StatFs

/** Storage questions the archive asks before copying a file. */
class StorageUtils(private val context: Context) {
    /** Free bytes on the volume of the app's files folder; 0 when it cannot be read. */
    fun getAvailableSpace(): Long = runCatching { StatFs(context.filesDir.path).availableBytes }.getOrDefault(0L)
}
