/*
 * Wraps the four gesture callbacks in updated-state holders and registers a DisposableEffect keyed
 * only on the current lifecycle owner. The owner, the holders and the value 1 are handed to
 * ContentLambda as the effect body, so that body can read the newest callbacks through the
 * holders.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.melririx.newaudio.ContentLambda
import app.melririx.newaudio.FallbackProvider
import app.ui.actions.DefaultAction
import app.ui.callbacks.EndAction
import app.ui.screen.SimpleAction

@Composable
fun GestureHandlerEffect(
    onStart: () -> Unit = SimpleAction(6),
    onChange: () -> Unit = FallbackProvider(11),
    onEnd: () -> Unit = EndAction(7),
    onCancel: () -> Unit = DefaultAction(5)
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // rememberUpdatedState returns the same State across recompositions, so new lambdas from the
    // caller do not restart the effect, which is keyed only on lifecycleOwner.
    val startJob = rememberUpdatedState(onStart)
    val actionJob = rememberUpdatedState(onChange)
    val endJob = rememberUpdatedState(onEnd)
    val cancelJob = rememberUpdatedState(onCancel)

    DisposableEffect(
        lifecycleOwner,
        ContentLambda(
            lifecycleOwner,
            startJob,
            actionJob,
            endJob,
            cancelJob,
            1
        )
    )
}
