/*
 * Tracks whether the app is in the foreground: the constructor registers the object with the
 * process-wide lifecycle, whose start and stop callbacks flip one flag that any thread may read.
 */
package startup

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Created once per process by ViraStartupManagerInitializer (AndroidX Startup), after the process
 * lifecycle exists. It keeps the application context and follows the process lifecycle, so
 * [isInForeground] tells whether any activity of the app is started.
 */
class StartupManager(context: Context) : DefaultLifecycleObserver {
    val appContext: Context = context.applicationContext

    @Volatile
    var isInForeground: Boolean = false
        private set

    init {
        // Must run on the main thread, as Lifecycle.addObserver requires; if the process is
        // already started, the new observer is brought up to date and onStart runs at once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        isInForeground = true
    }

    override fun onStop(owner: LifecycleOwner) {
        isInForeground = false
    }
}
