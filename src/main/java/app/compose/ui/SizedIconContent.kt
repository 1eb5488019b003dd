/*
 * Wraps composable content so it runs under a LocalContentAlpha chosen on each call: the sizeDp
 * value when present, otherwise the alpha channel of colorValue.
 */
package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.CompositionLocalProvider

class SizedIconContent(
    val colorValue: Long,
    val sizeDp: Float?,
    val content: @Composable () -> Unit
) {
    /**
     * Must be called from a composition, and each call emits the content exactly once, under one
     * of the two providers.
     */
    @Composable
    operator fun invoke() {
        // A given size takes priority; otherwise the content alpha is the alpha of colorValue.
        if (sizeDp != null) {
            CompositionLocalProvider(
                LocalContentAlpha provides sizeDp
            ) {
                content()
            }
        } else {
            // colorValue is read as packed color bits, so a value such as 0xFF000000 yields alpha
            // 1.0.
            CompositionLocalProvider(
                LocalContentAlpha provides Color(colorValue.toULong()).alpha
            ) {
                content()
            }
        }
    }
}
