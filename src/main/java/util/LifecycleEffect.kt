/*
 * Hooks a lifecycle observer into composition: it is added when the effect enters and removed when
 * it leaves or the owner changes, and it calls whatever onStop the latest recomposition passed.
 */
package util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/** Runs [onStop] when the screen's lifecycle owner stops. */
@Composable
fun LifecycleEffect(onStop: () -> Unit) {
    val owner = LocalLifecycleOwner.current
    val stop = rememberUpdatedState(onStop)
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_STOP) stop.value() }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
