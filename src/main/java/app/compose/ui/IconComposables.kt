package app.compose.ui

import A4.e_2
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import s4.E_2
import w3.M_2
import w3.c4_2
import app.state3.w

// Created at load time; the value is not read anywhere
private val zeroCorners = e_2.f(0, 0, 0, 0)

// Common modifies
val iconSizeModifier = Modifier.size(48.dp, 48.dp)

@Composable
fun ItemIcon(
    colorValue: Long,
    style: E_2? = null,
    sizeDp: Float?,
    content: @Composable () -> Unit
) {
    val iconContent: @Composable () -> Unit = {
        w.a(
            M_2.a_5.b(T_2(colorValue))
        ) {
            // Passing null for the size makes SizedIconContent always take its colorValue branch
            // here, whatever sizeDp the caller gave.
            SizedIconContent(colorValue, null, content).invoke()
        }
    }

    // A style wraps the icon via c4_2.a; without one the icon is emitted directly.
    if (style != null) {
        c4_2.a(
            style,
            iconContent
        )
    } else {
        iconContent()
    }
}
