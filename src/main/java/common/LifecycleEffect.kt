/*
 * Attaches a lifecycle observer while the caller is composed and forwards pause and resume events
 * to the latest callbacks.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onPause] / [onResume] when the screen's lifecycle owner pauses or resumes. */
@Composable
fun LifecycleEffect(onPause: () -> Unit = {}, onResume: () -> Unit = {}) {
    val owner = LocalLifecycleOwner.current
    // Lets the observer call the newest lambdas without registering again when the caller passes
    // new ones.
    val pause = rememberUpdatedState(onPause)
    val resume = rememberUpdatedState(onResume)
    // Keyed on the owner: a new owner removes the old observer and adds a fresh one.
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> pause.value()
                Lifecycle.Event.ON_RESUME -> resume.value()
                else -> Unit
            }
        }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
