/*
 * Turns an untyped function into composable content. Kind 0 calls it directly as composable
 * content; any other kind treats it as a plain callback and makes it the onClick of an IconButton
 * with the shared iconButtonContent.
 */
package app.recording

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import app.common.iconButtonContent

fun DelegateLambda(
    content: Function<*>,
    kind: Int
): @Composable () -> Unit = {
    when(kind) {
        0 -> (content as @Composable () -> Unit).invoke()
        else -> {
            val function = content as () -> Unit
            IconButton(
                onClick = { function() },
                content = iconButtonContent
            )
        }
    }
}
