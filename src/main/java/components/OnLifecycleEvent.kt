/*
 * Runs a callback on the pause event through LifecycleEventEffect, tied to the caller's time in
 * composition.
 */
package components

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [onPause] each time the screen's lifecycle owner pauses, while this is composed. */
@Composable
fun OnLifecycleEvent(onPause: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) { onPause() }
}
