/*
 * Runs a callback on the stop event through LifecycleEventEffect, tied to the caller's time in
 * composition.
 */
package common

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [onStop] each time the screen's lifecycle owner stops (the app leaves the foreground). */
@Composable
fun LifecycleEventHandler(onStop: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_STOP) { onStop() }
}
