/*
 * Removes the given pre-draw listener from the view's tree observer when a Compose disposable
 * effect is disposed.
 */
package app.palette.changebackground

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.DisposableEffectResult

class PreDrawListenerDisposable(
    private val view: View,
    private val listener: ViewTreeObserver.OnPreDrawListener
): DisposableEffectResult {
    override fun dispose() {
        view.viewTreeObserver.removeOnPreDrawListener(listener)
    }
}
