/*
 * Binds a fixed DpSize to a composable that takes a size, giving a composable with no parameters.
 */
package app.recording

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

fun SizedContentLambda(
    size: DpSize,
    content: @Composable (DpSize) -> Unit
): @Composable () -> Unit = {
    content(size)
}
