package app.ui3

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle

/**
 * Removes the observer when the effect leaves composition, so it no longer gets lifecycle events.
 */
internal class ObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: EventObserver
) : DisposableEffectResult {
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
