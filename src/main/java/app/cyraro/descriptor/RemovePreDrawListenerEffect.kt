package app.cyraro.descriptor

import android.view.View
import androidx.compose.runtime.DisposableEffectResult

// Removes the pre-draw listener from the view when the effect is disposed.
class RemovePreDrawListenerEffect(
    val view: View,
    val listener: ViewPreDrawListener,
) : DisposableEffectResult {
    override fun dispose() {
        // The listener must be removed on dispose, or it outlives the effect and keeps the view
        // referenced.
        this.view.getViewTreeObserver().removeOnPreDrawListener(listener)
    }
}
