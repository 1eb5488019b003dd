/*
 * Starts the scroll-to-end animation in a new coroutine on the given scope, so this returns
 * without waiting for it.
 */
package app.palette.changebackground

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun ActionScreenLaunchEffect(
    scrollState: ScrollState,
    coroutineScope: CoroutineScope
) {
    coroutineScope.launch {
        ActionScreenDelayEffect(scrollState)
    }
}
