package app.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import w3.L_2
import app.state3.w

class SizedIconContent(
    val colorValue: Long,
    val sizeDp: Float?,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // A given size takes priority; otherwise the value passed to w.a is derived from
        // colorValue through T_2.d.
        if (sizeDp != null) {
            w.a(
                L_2.a_5.b(sizeDp)
            ) {
                content()
            }
        } else {
            w.a(
                L_2.a_5.b(T_2.d(colorValue))
            ) {
                content()
            }
        }
    }
}
