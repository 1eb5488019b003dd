/*
 * Holds the repository and context that change-background requests use, together with the
 * process-wide scope they run in.
 */
package app.palette.requests

import ai.ralrevia.app.features.palette.changeBackground.data.PaletteChangeBackgroundRepository
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

/**
 * Application-wide owner of the change-background requests (AppComponent binding 67; the activity
 * component builds it at injection). Its work runs in the process scope, so it outlives screens.
 */
class PaletteChangeBackgroundRequestHandler(
    val repository: PaletteChangeBackgroundRepository,
    val context: Context,
) {
    /**
     * The process lifecycle is never destroyed, so work launched here runs until it finishes or
     * the process dies.
     */
    val scope = ProcessLifecycleOwner.get().lifecycleScope

    /** True while a cancellation is running; the completion handler (ModelLambda 10) clears it. */
    @JvmField
    var isRunning: Boolean = false
}
