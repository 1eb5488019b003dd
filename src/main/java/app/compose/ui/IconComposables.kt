package app.compose.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

// Created at load time; the value is not read anywhere
private val zeroCorners = RoundedCornerShape(0, 0, 0, 0)

// Common modifies
val iconSizeModifier = Modifier.size(48.dp, 48.dp)

@Composable
fun ItemIcon(
    colorValue: Long,
    style: TextStyle? = null,
    sizeDp: Float?,
    content: @Composable () -> Unit
) {
    val iconContent: @Composable () -> Unit = {
        CompositionLocalProvider(
            LocalContentColor provides Color(colorValue.toULong())
        ) {
            // Passing sizeDp lets SizedIconContent use the caller's size when one is given
            // and take its colorValue branch otherwise.
            SizedIconContent(colorValue, sizeDp, content).invoke()
        }
    }

    // A style wraps the icon in ProvideTextStyle; without one the icon is emitted directly.
    if (style != null) {
        ProvideTextStyle(
            style,
            iconContent
        )
    } else {
        iconContent()
    }
}
