/*
 * Deletes files in the palette/tmp folder of app storage, unless another cleanup holds the lock or
 * an active palette state exists.
 */
package app.palette

import android.content.Context
import app.editing.pipeline.PaletteActiveStateManager
import java.io.File
import kotlinx.coroutines.sync.Mutex

class PaletteFileCleaner(
    private val paletteActiveStateManager: PaletteActiveStateManager,
    private val context: Context
) {
    private val mutex = Mutex()

    suspend fun cleanUp() {
        // Skips rather than suspends when a cleanup is already running.
        if (mutex.isLocked) return
        if (paletteActiveStateManager.hasActiveState()) return
        mutex.lock()
        try {
            val dir = File(context.filesDir, "palette/tmp")

            if (!dir.exists() || !dir.isDirectory) return

            val files = dir.listFiles()
            // Per-file failures are ignored; non-empty subfolders stay.
            files?.forEach { file ->
                runCatching { file.delete() }
            }
        } finally {
            mutex.unlock()
        }
    }
}
